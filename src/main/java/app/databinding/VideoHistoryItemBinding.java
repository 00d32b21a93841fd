/*
 * Binds a video history list row, with an avatar, an online status image and name, state and time
 * texts, to ProfileCardBinding3 without binding any expression. The constructor maps seven slots,
 * passes six views to the superclass, tags the root and invalidates. setVariable accepts only id
 * 37 and expects a VideoHistoryItem; executeBindings clears pendingFlags without touching the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import binding.BindingTags;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.messages.videohistory.VideoHistoryItem;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public final class VideoHistoryItemBinding extends ProfileCardBinding3 {
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.riv, 1);
        viewIdMap.put(R.id.online_status, 2);
        viewIdMap.put(R.id.user_name, 3);
        viewIdMap.put(R.id.video_state, 4);
        viewIdMap.put(R.id.last_time, 5);
        viewIdMap.put(R.id.iv_vip, 6);
    }

    public long pendingFlags;

    public VideoHistoryItemBinding(View view, DataBindingComponent component) {
        // mapBindings is called unqualified because it is a static method inherited from
        // ViewDataBinding, so no import of that class is needed here.
        this(view, component, mapBindings(component, view, 7, null, viewIdMap));
    }

    private VideoHistoryItemBinding(View view, DataBindingComponent component, Object[] objectArray) {
        // 7 slots: the root plus six mapped ids.
        // view with an id but without a field in the binding
        // Arguments are out of slot order. For example, last_time (5) comes before online_status
        // (2) and riv (1).
        super(component, view, ((ConstraintLayout) objectArray[0]), ((TextView) objectArray[5]), ((RoundedImageView) objectArray[2]), ((RoundedImageView) objectArray[1]), ((TextView) objectArray[3]), ((TextView) objectArray[4]));
        // The cast checks that slot 6 is an ImageView; the reference is not stored.
        ImageView vipIcon = (ImageView) objectArray[6];
        this.pendingFlags = -1;
        ((ConstraintLayout) objectArray[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long clearedFlags = 0L;
        synchronized (this) {
            this.pendingFlags = clearedFlags;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Ids other than 37 return false. For 37 the value is cast to VideoHistoryItem, so any
        // other type throws ClassCastException, and the method returns true without storing the
        // value or setting flags.
        if (37 != variableId) {
            return false;
        }

        VideoHistoryItem item = (VideoHistoryItem) value;
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks the initial bind here, and it keeps hasPendingBindings true until
            // executeBindings runs.
            this.pendingFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
