/*
 * Packs several small stream steps into one class whose integer kind picks the behavior, used
 * either as a Consumer passed to a subscribe call or as the source of a Single. A kind with no
 * branch in the method being called fails loudly rather than doing nothing.
 */
package callbacks;

import android.util.Log;

import auth.AuthManager;
import co.weldania.core.dao.User;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

/**
 * Shared stream step chosen by kind: 11 logs a failed callback reply (RequestHelper
 * .sendCallbackReply2), 12 emits the signed-in user to start the profile push
 * (RequestHelper.buildPipeline), 19 takes the friend thread once its accept message is added
 * (nothing more to do).
 */
public final class IndexedCallback implements Consumer<Object>, SingleOnSubscribe<Object> {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind) {
        this(null, kind);
    }

    public IndexedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        // Kind 11 expects a Throwable; any other value makes the cast throw ClassCastException.
        switch (kind) {
            case 11:
                Log.w("IndexedCallback", "callback reply failed", (Throwable) value);
                return;
            case 19:
                return;
            default:
                throw new IllegalStateException("IndexedCallback: no consumer for kind " + kind);
        }
    }

    @Override
    public void subscribe(SingleEmitter<Object> emitter) {
        switch (kind) {
            case 12: {
                // Read at subscription time, not at construction, so each subscriber sees whoever
                // is signed in then; no user ends the Single with an error.
                User user = AuthManager.currentUser();
                if (user != null) {
                    emitter.onSuccess(user);
                } else {
                    emitter.onError(new IllegalStateException("no signed-in user"));
                }
                return;
            }
            default:
                emitter.onError(new IllegalStateException("IndexedCallback: no source for kind " + kind));
        }
    }
}
