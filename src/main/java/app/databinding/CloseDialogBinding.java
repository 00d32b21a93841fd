package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

import net.garrimex.R;

public final class CloseDialogBinding extends ImageBinding {
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // R.id.content is taken from the net.garrimex R class, while iv_close uses the app's R
        // class.
        viewIdMap.put(R.id.content, 1);
        viewIdMap.put(com.lanreto.live.chat.R.id.iv_close, 2);
    }

    public long pendingFlags;

    public CloseDialogBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, viewIdMap));
    }

    private CloseDialogBinding(View view, DataBindingComponent component, Object[] objectArray) {
        // 3 slots: root FrameLayout (0), content (1) and close icon (2).
        // view with an id but without a field in the binding
        super(component, view, ((ImageView)objectArray[2]));
        LinearLayout contentLayout = (LinearLayout) objectArray[1];
        // All bits set at first; invalidateAll then resets them to 1.
        this.pendingFlags = -1;
        ((FrameLayout)objectArray[0]).setTag(null);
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
        // Returns true for every variable id without storing anything.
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
            this.pendingFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so a field change never marks this binding dirty.
        return false;
    }
}
