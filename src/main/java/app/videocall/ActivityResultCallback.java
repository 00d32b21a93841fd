/*
 * Runs once a result arrives. It ignores the Void value, binds the text to the video chat
 * fragment's bottom-bar avatar through GiftPayChecker and starts the slide animation. It does
 * neither unless UIHelper.isValidActivity accepts the fragment's activity.
 */
package app.videocall;

import com.lanreto.livechat.utility.Callback;
import com.lanreto.livechat.utility.UIHelper;
import helpers.GiftPayChecker;

public final class ActivityResultCallback implements Callback<Void> {
    public final VideoChatFragment fragment;
    public final String text;
    public final Callback next;

    public ActivityResultCallback(VideoChatFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
        this.next = null;
    }

    @Override
    public void onResult(Void unused) {
        if (UIHelper.isValidActivity(fragment.getActivity())) {
            GiftPayChecker.bindView(fragment.binding.bottomBar.avatar, this.text);
            fragment.animateSlide(this.next, false);
        }
    }
}
