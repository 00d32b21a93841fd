package app.videocall;

import com.lanreto.livechat.utility.Callback;

// Opens the coin store for the given message once the result arrives.
public final class SendMessageCallback implements Callback {

    public final String message;
    public final Callback callback;

    public final VideoCallFragment2 owner;

    /**
     * The message is passed on to the coin store. The callback field is always null here.
     */
    public SendMessageCallback(VideoCallFragment2 owner, String message) {
        this.owner = owner;
        this.message = message;
        this.callback = null;
    }

    @Override
    public final void onResult(Object o) {
        // The result is cast but not used. The store opens whatever the outcome, and a non-Boolean
        // result throws.
        Boolean success = (Boolean) o;
        owner.showCoinStore(message);
    }
}
