/*
 * Lifts a VideoChatFragment's input above the emoji panel when the panel reports back: the footer
 * and the input both move by the negative emoji height, the input through slideInput with 2 as the
 * second argument.
 */
package app.videocall;

import com.lanreto.livechat.utility.Callback;

public final class EmojiHeightCallback implements Callback {
    public final VideoChatFragment owner;

    public EmojiHeightCallback(VideoChatFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object o) {
        Boolean visible = (Boolean) o;
        VideoChatFragment f = owner;
        f.binding.bottomBar.footerView.translationInput(-f.binding.bottomBar.emojisView.getEmojiHeight());
        VideoChatFragment f2 = owner;
        f2.slideInput(-f2.binding.bottomBar.emojisView.getEmojiHeight(), 2);
    }
}
