/*
 * Gives each of the five entity classes its own DAO bound to one database, each with a private
 * copy of the master's config so its identity scope belongs to this session alone. registerDao
 * lets the generic insert, update, delete and queryBuilder calls find the DAO from the entity's
 * class.
 */
package co.weldania.core.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per chat entity over one open database.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userDaoConfig;
    private final DaoConfig threadDaoConfig;
    private final DaoConfig messageDaoConfig;
    private final DaoConfig userThreadLinkDaoConfig;
    private final DaoConfig videoHistoryInfoDaoConfig;

    private final UserDao userDao;
    private final ThreadDao threadDao;
    private final MessageDao messageDao;
    private final UserThreadLinkDao userThreadLinkDao;
    private final VideoHistoryInfoDao videoHistoryInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned rather than shared: the master's configs are reused for every new session, and
        // initialising a scope on the original would let sessions share cached entities.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        // The scope type decides whether loaded entities are cached by key; with Session scope a
        // reloaded row returns the object already in memory.
        userDaoConfig.initIdentityScope(type);
        threadDaoConfig = daoConfigMap.get(ThreadDao.class).clone();
        threadDaoConfig.initIdentityScope(type);
        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);
        userThreadLinkDaoConfig = daoConfigMap.get(UserThreadLinkDao.class).clone();
        userThreadLinkDaoConfig.initIdentityScope(type);
        videoHistoryInfoDaoConfig = daoConfigMap.get(VideoHistoryInfoDao.class).clone();
        videoHistoryInfoDaoConfig.initIdentityScope(type);

        userDao = new UserDao(userDaoConfig, this);
        threadDao = new ThreadDao(threadDaoConfig, this);
        messageDao = new MessageDao(messageDaoConfig, this);
        userThreadLinkDao = new UserThreadLinkDao(userThreadLinkDaoConfig, this);
        videoHistoryInfoDao = new VideoHistoryInfoDao(videoHistoryInfoDaoConfig, this);

        // Without this registration, DaoCore calls such as insertOrReplace or queryBuilder for
        // that class would find no DAO.
        registerDao(User.class, userDao);
        registerDao(Thread.class, threadDao);
        registerDao(Message.class, messageDao);
        registerDao(UserThreadLink.class, userThreadLinkDao);
        registerDao(VideoHistoryInfo.class, videoHistoryInfoDao);
    }

    public void clear() {
        // Only the caches are emptied; objects already handed out stay valid but are no longer
        // returned by later loads.
        userDaoConfig.clearIdentityScope();
        threadDaoConfig.clearIdentityScope();
        messageDaoConfig.clearIdentityScope();
        userThreadLinkDaoConfig.clearIdentityScope();
        videoHistoryInfoDaoConfig.clearIdentityScope();
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public ThreadDao getThreadDao() {
        return threadDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public UserThreadLinkDao getUserThreadLinkDao() {
        return userThreadLinkDao;
    }

    public VideoHistoryInfoDao getVideoHistoryInfoDao() {
        return videoHistoryInfoDao;
    }
}
