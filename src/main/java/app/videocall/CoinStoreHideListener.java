/*
 * Hides the chat panel of a VideoCallFragment2 whenever the coin store changes state, whatever the
 * new visibility, and when the store asks to close.
 */
package app.videocall;

import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreCallback;
import com.lanreto.livechat.utility.AnimationHelper;

public final class CoinStoreHideListener implements CoinStoreCallback {

    public final VideoCallFragment2 owner;

    public CoinStoreHideListener(VideoCallFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(boolean visible) {
        AnimationHelper.hideChatPanel(owner.binding);
    }

    @Override
    public final void onCloseRequested() {
        AnimationHelper.hideChatPanel(owner.binding);
    }

}
