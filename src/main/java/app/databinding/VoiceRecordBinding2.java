/*
 * Abstract binding that groups a FrameLayout, a ProgressLinearLayout, a VoiceLineReplayView, a
 * divider and a duration TextView, plus a TimestampedMessage presenter that the constructor leaves
 * null.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.recorder.ProgressLinearLayout;
import com.lanreto.livechat.ui.widgets.recorder.VoiceLineReplayView;

import app.message.TimestampedMessage;

public abstract class VoiceRecordBinding2 extends ViewDataBinding {
    public final TextView durationText;
    public final View divider;
    public final FrameLayout frame;
    public final ProgressLinearLayout progressLayout;
    public TimestampedMessage presenter;
    public final VoiceLineReplayView waveView;

    public VoiceRecordBinding2(Object obj, View view, FrameLayout frameLayout, ProgressLinearLayout progressLinearLayout, VoiceLineReplayView voiceLineReplayView, View view2, TextView textView) {
        // The 0 means no observable fields are tracked.
        super(obj, view, 0);
        this.frame = frameLayout;
        this.progressLayout = progressLinearLayout;
        this.waveView = voiceLineReplayView;
        // The plain View parameter becomes the divider; it sits between the wave view and the
        // duration text in the parameter list.
        this.divider = view2;
        this.durationText = textView;
    }
}
