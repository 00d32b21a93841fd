package app.remote;

import io.reactivex.functions.Consumer;
import android.util.Log;


/**
 * Forwards a throwable's message to the callback; String.valueOf turns a null message into "null".
 * Made with no callback it only logs the error (tagged with the stream's kind number when given);
 * subclasses override accept(Throwable).
 */
public class ErrorConsumer implements Consumer {
    public final ResultCallback callback;
    public final int kind;

    public ErrorConsumer() {
        this(null, -1);
    }

    public ErrorConsumer(int kind) {
        this(null, kind);
    }

    public ErrorConsumer(ResultCallback resultCallback) {
        this(resultCallback, -1);
    }

    private ErrorConsumer(ResultCallback resultCallback, int kind) {
        this.callback = resultCallback;
        this.kind = kind;
    }

    @Override // Consumer
    public void accept(Object obj) throws Exception {
        accept((Throwable) obj);
    }

    public void accept(Throwable th) throws Exception {
        if (this.callback != null) {
            this.callback.onError(String.valueOf(th.getMessage()));
        } else {
            Log.w("ErrorConsumer", kind >= 0 ? "stream " + kind + " failed" : "stream failed", th);
        }
    }
}
