/*
 * Routes ValueAnimator updates to a static handler on one of several view classes, chosen by the
 * type code fixed at construction, so one listener class serves many animators.
 */
package com.lanreto.livechat.module.activities.view;

import android.animation.ValueAnimator;
import android.view.View;

import com.lanreto.livechat.module.chat.footer.MessageChatFooter;
import com.lanreto.livechat.ui.widgets.animtebtn.BasicButtonLinearLayout;
import com.lanreto.livechat.ui.widgets.recorder.RecorderView;

public final class ViewDispatchUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final View target;

    public ViewDispatchUpdateListener(int type, View view) {
        this.type = type;
        this.target = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int type = this.type;
        View view = this.target;
        // Codes 0, 1 and 2 map to ChatEntryView, MessageChatFooter and BasicButtonLinearLayout,
        // and every other code goes to RecorderView. The view passed in must be of the class its
        // code names, or the cast fails on the first update.
        switch (type) {
            case 0:
                ChatEntryView.onBreathingUpdate((ChatEntryView) view, valueAnimator);
                break;
            case 1:
                MessageChatFooter.forwardDefaultStateAnimatorUpdate((MessageChatFooter) view, valueAnimator);
                break;
            case 2:
                BasicButtonLinearLayout.invokeActionUpUpdate((BasicButtonLinearLayout) view, valueAnimator);
                break;
            default:
                RecorderView.onInvalidateUpdate((RecorderView) view, valueAnimator);
                break;
        }
    }

}
