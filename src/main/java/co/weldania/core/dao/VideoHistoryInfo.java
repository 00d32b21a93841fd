/*
 * Holds one row of the video call history table, and the DAO copies each field to and from its own
 * column. The nested Builder fills in a new record's fields before it is stored. A built record
 * always carries a string entity ID, even before the database assigns its numeric id.
 */
package co.weldania.core.dao;

/**
 * One video call in the call history: the peer, the call kind and when it started and ended.
 */
public class VideoHistoryInfo {

    private Long id;
    private String entityID;
    private String jId;
    private Long userId;
    private Integer videoType;
    /**
     * New objects start at 0, but reading a row whose column is NULL sets this to null, so callers
     * can see either.
     */
    private Long videoStartTime = 0L;
    private Long videoEndTime;
    private String source;

    private transient DaoSession daoSession;

    public VideoHistoryInfo() {
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

        public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEntityID() {
        return entityID;
    }

    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    public String getJId() {
        return jId;
    }

    public void setJId(String jId) {
        this.jId = jId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getVideoType() {
        return videoType;
    }

    public void setVideoType(Integer videoType) {
        this.videoType = videoType;
    }

    public Long getVideoStartTime() {
        return videoStartTime;
    }

    public void setVideoStartTime(Long videoStartTime) {
        this.videoStartTime = videoStartTime;
    }

    public Long getVideoEndTime() {
        return videoEndTime;
    }

    public void setVideoEndTime(Long videoEndTime) {
        this.videoEndTime = videoEndTime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public static final class Builder {
        /**
         * Every with-method changes this one instance and build returns it, so calling build twice
         * gives the same object.
         */
        private final VideoHistoryInfo info = new VideoHistoryInfo();

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder withJId(String jId) {
            info.setJId(jId);
            return this;
        }

        /**
         * The parameter is primitive, so once this is called the built record's userId cannot be
         * null; withVideoType works the same way.
         */
        public Builder withUserId(long userId) {
            info.setUserId(userId);
            return this;
        }

        public Builder withVideoType(int videoType) {
            info.setVideoType(videoType);
            return this;
        }

        public Builder withSource(String source) {
            info.setSource(source);
            return this;
        }

        public VideoHistoryInfo build() {
            // No with-method sets an entity ID, so the first build of a fresh builder always takes
            // one from DaoCore.generateRandomName.
            if (info.getEntityID() == null) {
                info.setEntityID(DaoCore.generateRandomName());
            }
            return info;
        }
    }
}
