/*
 * Error consumer for greet requests: logs the throwable through LogMessages, then, if a callback
 * was given, reports th.toString(), the class name plus any message.
 */
package app.remote;

import com.lanreto.livechat.utility.LogMessages;

import jalrito.GreetCallback;
import io.reactivex.functions.Consumer;

public final class LoggingErrorConsumer implements Consumer {
    public final ResultCallback callback;

    public LoggingErrorConsumer(GreetCallback greetCallback) {
        this.callback = greetCallback;
    }

    @Override // Consumer
    public void accept(Object obj) throws Exception {
        Throwable th = (Throwable) obj;
        // Logging comes first and happens even when there is no callback.
        LogMessages.log(th);
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onError(th.toString());
        }
    }
}
