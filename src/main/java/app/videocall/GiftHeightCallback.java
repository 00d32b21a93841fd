/*
 * Lifts a VideoChatFragment's input above the gift panel when the panel reports back: the footer
 * and the input both move by the negative gift height, the input through slideInput with 1 as the
 * second argument.
 */
package app.videocall;

import com.lanreto.livechat.utility.Callback;

public final class GiftHeightCallback implements Callback {
    public final VideoChatFragment owner;

    public GiftHeightCallback(VideoChatFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object o) {
        Boolean success = (Boolean) o;
        VideoChatFragment f = owner;
        f.binding.bottomBar.footerView.translationInput(-f.binding.bottomBar.giftsView.getGiftHeight());
        VideoChatFragment f2 = owner;
        f2.slideInput(-f2.binding.bottomBar.giftsView.getGiftHeight(), 1);
    }
}
