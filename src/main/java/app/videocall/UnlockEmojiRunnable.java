/*
 * Runnable that opens billing on the given video call fragment with the fixed source label
 * unlock_emoji.
 */
package app.videocall;

public final class UnlockEmojiRunnable implements Runnable {
    public final VideoCallFragment2 fragment;
    public final String source;

    public UnlockEmojiRunnable(VideoCallFragment2 fragment) {
        this.fragment = fragment;
        this.source = "unlock_emoji";
    }

    @Override
    public final void run() {
        fragment.showBillingForWidgets(source);
    }
}
