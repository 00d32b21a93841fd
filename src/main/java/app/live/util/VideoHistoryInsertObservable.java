/*
 * Observable that writes one video-history record when subscribed. insertOrReplace stores it,
 * replacing any row with the same key, and the record is then emitted once to the observer. A
 * database exception goes to onError instead, and nothing is emitted.
 */
package app.live.util;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.VideoHistoryInfo;

import org.greenrobot.greendao.AbstractDao;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class VideoHistoryInsertObservable extends Observable<VideoHistoryInfo> {

    public final VideoHistoryInfo info;

    public VideoHistoryInsertObservable(VideoHistoryInfo info) {
        super();
        this.info = info;
    }

    @Override
    public final void subscribeActual(Observer<? super VideoHistoryInfo> observer) {

        AbstractDao videoHistoryInfoDao = DaoCore.daoSession.getVideoHistoryInfoDao();

        try {
            videoHistoryInfoDao.insertOrReplace(this.info);
        } catch (Exception e) {
            observer.onError(e);
            return;
        }

        observer.onNext(this.info);
    }
}
