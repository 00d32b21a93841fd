/*
 * Relays coin store events back to a chat fragment. On a state change it hides the chat panel,
 * then forwards the state to the optional callback. On close it reports false first and hides the
 * panel afterwards.
 */
package app.videocall;

import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreCallback;
import com.lanreto.livechat.utility.AnimationHelper;
import com.lanreto.livechat.utility.Callback;

public final class PurchaseCallback implements CoinStoreCallback {
    public final VideoChatFragment presenter;
    public final Callback callback;

    public PurchaseCallback(VideoChatFragment presenter,Callback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public final void onStateChanged(boolean state) {
        AnimationHelper.hideChatPanel(this.presenter.binding);
        Callback callback=this.callback;
        // With no callback, both paths only hide the panel.
        if(callback != null){
            callback.onResult(state);
        }
    }

    @Override
    public final void onCloseRequested(){
        Callback callback=this.callback;
        if(callback != null){
            callback.onResult(false);
        }
        AnimationHelper.hideChatPanel(this.presenter.binding);
    }
}
