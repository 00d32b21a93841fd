/*
 * Forwards each ValueAnimator frame to one of three static update handlers, chosen by the type
 * fixed at construction: 0 goes to MessageChatFooter, 1 to BasicButtonLinearLayout, and any other
 * value to VoiceLineReplayView. The target view is cast to the class for its type, so a mismatched
 * pair throws ClassCastException on the first frame.
 */
package animator;

import android.animation.ValueAnimator;
import android.view.View;

import com.lanreto.livechat.module.chat.footer.MessageChatFooter;
import com.lanreto.livechat.ui.widgets.animtebtn.BasicButtonLinearLayout;
import com.lanreto.livechat.ui.widgets.recorder.VoiceLineReplayView;

public final class AnimationUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final View target;

    public AnimationUpdateDispatcher(int type, View target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator value) {
        switch (this.type) {
            case 0:
                MessageChatFooter.forwardInputStateAnimatorUpdate((MessageChatFooter) this.target, value);
                return;
            case 1:
                BasicButtonLinearLayout.invokeActionDownUpdate((BasicButtonLinearLayout) this.target, value);
                return;
            default:
                VoiceLineReplayView.onStartPlayUpdate((VoiceLineReplayView) this.target, value);
                return;
        }
    }
}
