/*
 * Runnable that opens the host fragment's recharge flow with the fixed source label
 * "unlock_emoji".
 */
package app.videocall;

public final class UnlockEmojiTask implements Runnable {
    public final VideoCallFragment host;
    public final String emojiKey;

    public UnlockEmojiTask(VideoCallFragment host) {
        this.host = host;
        this.emojiKey = "unlock_emoji";
    }

    @Override
    public final void run() {
        VideoCallFragment fragment = this.host;
        String source = this.emojiKey;
        fragment.showRechargeWithSource(source);
    }
}
