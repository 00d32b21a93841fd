/*
 * Binds a voice message row by formatting the message's timestamp with
 * ChatTimeFormatter.formatElapsed and writing it to the duration text. Five slots are mapped: slot
 * 0 is the root frame, slot 1 the duration text, and slots 2 to 4 the send state, the content
 * layout and the player. setVariable with id 35 stores the TimestampedMessage as playerModel and
 * sets dirty bit 1, and invalidateAll sets bit 2. executeBindings clears both under the lock
 * before formatting, and the other three views get no values from this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import adapters.BindingAdapters;
import app.message.TimestampedMessage;
import binding.BindingTags;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.chat.content.adapter.SendStateView;
import com.lanreto.livechat.ui.widgets.recorder.ProgressLinearLayout;
import com.lanreto.livechat.ui.widgets.recorder.VoiceLineReplayView;
import com.lanreto.livechat.utility.ChatTimeFormatter;

public final class VoiceMessageBinding extends VoiceRecordBinding {
    /**
     * Covers slots 2 to 4 only; slots 0 and 1 are the root and the duration text.
     */
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.send_state, 2);
        sViewIds.put(R.id.message_content, 3);
        sViewIds.put(R.id.player, 4);
    }

    public VoiceMessageBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewIds));
    }

    private VoiceMessageBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view,
                (FrameLayout) objArr[0], (ProgressLinearLayout) objArr[3], (VoiceLineReplayView) objArr[4],
                (SendStateView) objArr[2],
                (TextView) objArr[1]);
        // invalidateAll replaces this at once with 2.
        this.mDirtyFlags = -1;
        this.frameContainer.setTag(null);
        this.durationText.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String formatElapsed;
        // Taking and zeroing the flags together keeps a model set during the view update for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TimestampedMessage timestampedMessage = this.playerModel;
        long changedFlags = 3 & dirtyFlags;
        if (changedFlags != 0) {
            long timestamp;
            // A null model gives timestamp 0, which is still formatted and passed to the text
            // adapter.
            if (timestampedMessage != null) {
                timestamp = timestampedMessage.timestamp;
            } else {
                timestamp = 0;
            }
            formatElapsed = ChatTimeFormatter.formatElapsed(timestamp);
        } else {
            formatElapsed = null;
        }
        // The text is written on every pass with bit 1 or 2 set, even when the timestamp is
        // unchanged.
        if (changedFlags != 0) {
            BindingAdapters.setText(this.durationText, formatElapsed);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 is replaced; both bits lead to the
            // same formatting branch.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (35 != i) {
            return false;
        }
        // A value that is neither null nor a TimestampedMessage throws ClassCastException.
        this.playerModel = (TimestampedMessage) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners are notified of property 35 before the rebind is scheduled.
        notifyPropertyChanged(35);
        requestRebind();
        return true;
    }
}
