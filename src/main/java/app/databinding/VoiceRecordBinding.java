/*
 * Abstract binding for a voice message item. It holds a root frame, a progress layout, a replay
 * view, a send-state view and a duration text, plus a playerModel field that is not final and
 * starts null. The constructor stores the views and passes zero observed fields to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.message.TimestampedMessage;
import com.lanreto.livechat.module.chat.content.adapter.SendStateView;
import com.lanreto.livechat.ui.widgets.recorder.ProgressLinearLayout;
import com.lanreto.livechat.ui.widgets.recorder.VoiceLineReplayView;

public abstract class VoiceRecordBinding extends ViewDataBinding {
    public final FrameLayout frameContainer;
    public final ProgressLinearLayout progressLayout;
    public final VoiceLineReplayView replayView;
    public final SendStateView sendStateView;
    public TimestampedMessage playerModel;
    public final TextView durationText;

    /**
     * The titleText argument is stored as durationText.
     */
    public VoiceRecordBinding(Object _bindingComponent, View _root, FrameLayout rootLayout, ProgressLinearLayout progressLayout, VoiceLineReplayView replayView, SendStateView sendStateView, TextView titleText) {
        super(_bindingComponent, _root, 0);
        frameContainer = rootLayout;
        this.progressLayout = progressLayout;
        this.replayView = replayView;
        this.sendStateView = sendStateView;
        durationText = titleText;
    }
}
