/*
 * Singleton that saves a video-history record through VideoHistoryInsertObservable and, once the
 * save succeeds, calls onUpdated on each registered listener. A null record is ignored; failures
 * go to ErrorConsumer and notify no one.
 */
package app.live.util;

import co.weldania.core.dao.VideoHistoryInfo;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;
import app.remote.ErrorConsumer;
import app.remote.RequestHelper;

public final class VideoHistoryNotifier {

    public static final VideoHistoryNotifier INSTANCE = new VideoHistoryNotifier();

    /**
     * Callers add and remove listeners on this list directly.
     */
    public final ArrayList<Listener> listeners = new ArrayList<>();

    public final void saveVideoHistory(VideoHistoryInfo info) {

        if (info == null) {
            return;
        }

        RequestHelper.subscribe(new VideoHistoryInsertObservable(info), new Consumer() {

            @Override
            public final void accept(Object o) throws Exception {
                VideoHistoryInfo savedInfo = (VideoHistoryInfo) o;
                ArrayList<Listener> listeners = VideoHistoryNotifier.this.listeners;

                if (listeners != null && listeners.size() > 0) {
                    for (Listener listener : listeners) {
                        listener.onUpdated();
                    }
                }
            }
        }, new ErrorConsumer());
    }

    public interface Listener {
        void onUpdated();

        void onCleared();
    }
}
