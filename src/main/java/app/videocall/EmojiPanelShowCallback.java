/*
 * Opens a VideoChatFragment's emoji panel, first clearing the panel's vision-change listener and
 * then showing it with an IndexedCallback built from the fragment and 0.
 */
package app.videocall;

import com.lanreto.livechat.utility.Callback;

public final class EmojiPanelShowCallback implements Callback {
    public final VideoChatFragment owner;

    public EmojiPanelShowCallback(VideoChatFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object o) {
        Boolean visible = (Boolean) o;
        owner.binding.bottomBar.emojisView.setOnVisionChangeListener(null);
        owner.binding.bottomBar.emojisView.showView(new IndexedCallback(owner, 0));
    }
}
