package friendevents;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Holds the listener that friend messages (requests, accepts, rejects, unfriends) are handed to.
 */
public class FriendEventHandler {
    public FriendEventListener listener;

    public FriendEventHandler(FriendEventListener listener) {
        this.listener = listener;
    }

    /**
     * Follows the resend of an automatic message to a peer; the result is only logged.
     */
    public static final class AutoSendObserver implements Observer<Object> {
        public final String peerJid;
        public final String source;

        public AutoSendObserver(String peerJid, String source) {
            this.peerJid = peerJid;
            this.source = source;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Object o) {
        }

        @Override
        public void onError(Throwable e) {
            android.util.Log.w("FriendEvents", "auto message to " + peerJid + " (" + source + ") failed", e);
        }

        @Override
        public void onComplete() {
        }
    }
}
