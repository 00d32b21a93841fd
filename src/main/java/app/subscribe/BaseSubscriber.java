/*
 * Holds a ResponseListener. Its inner ResultObserver keeps the last ChatItem an RxJava stream
 * emits, logs success or failure with key and url, and on completion posts the result to the
 * listener on FriendManager's main handler.
 */
package app.subscribe;

import api.request.ChatItem;
import analytics.EventLogger;
import friend.FriendManager;
import friend.FriendManager.FriendManagerCallback;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseSubscriber {

    public final ResponseListener bus;

    public BaseSubscriber(ResponseListener bus) {
        this.bus = bus;
    }

    public final class ResultObserver implements Observer {

        public final String key;
        public final String url;
        public ChatItem result;

        public ResultObserver(String key, String url) {
            this.key = key;
            this.url = url;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
        }

        @Override
        public final void onNext(Object result) {
            // Each emission overwrites the last, so only the final item is delivered, and null if
            // none came.
            this.result = (ChatItem) result;
        }

        @Override
        public final void onError(Throwable ex) {
            // Failures are only logged; the listener is not called.
            EventLogger.logReceiveAutoSendMsgResult(key, ex.toString(), url, false);
        }

        @Override
        public final void onComplete() {
            EventLogger.logReceiveAutoSendMsgResult(key, null, url, true);
            // Posting runs the listener on the handler's thread, not the stream's.
            FriendManager.getInstance().mainHandler.post(() -> bus.onResponse(result));
        }

    }

}
