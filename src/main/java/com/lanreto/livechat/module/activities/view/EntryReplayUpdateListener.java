/*
 * Forwards a ValueAnimator update to a static handler on the target view, picked by the type code
 * given at construction.
 */
package com.lanreto.livechat.module.activities.view;

import android.animation.ValueAnimator;
import android.view.View;

import com.lanreto.livechat.ui.widgets.recorder.VoiceLineReplayView;

public final class EntryReplayUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final View target;

    public EntryReplayUpdateListener(int type, View view) {
        this.type = type;
        this.target = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int type = this.type;
        View view = this.target;
        // Type 0 targets a ChatEntryView and any other value a VoiceLineReplayView. The target
        // must match its type, or the cast throws on the first frame.
        switch (type) {
            case 0:
                ChatEntryView.onInitUpdate((ChatEntryView) view, valueAnimator);
                break;
            default:
                VoiceLineReplayView.onInitPosUpdate((VoiceLineReplayView) view, valueAnimator);
                break;
        }
    }

}
