/*
 * Binds a dialog layout with an icon, a name and two buttons to fields in BaseAvatarBinding, with
 * no variables or expressions of its own. The constructor maps the view tree once through
 * viewIdMap, hands the views to the superclass, tags the root with this binding and calls
 * invalidateAll. pendingFlags is the only state: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public final class AnchorDialogBinding extends BaseAvatarBinding {
    /**
     * Keys are view ids and values are slot indexes 1 to 4 in the array that mapBindings returns.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.anchor_icon, 1);
        viewIdMap.put(R.id.anchor_name, 2);
        viewIdMap.put(R.id.btn_ok, 3);
        viewIdMap.put(R.id.btn_not, 4);
    }

    public long pendingFlags;

    public AnchorDialogBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 5, null, viewIdMap));
    }

    private AnchorDialogBinding(View view, DataBindingComponent component, Object[] objectArray) {
        // The 5 slots are the root plus the four mapped ids.
        // Slot 4 (btn_not) is passed before slot 3 (btn_ok), following the super signature rather
        // than the map order.
        super(component, view, (RoundedImageView) objectArray[1], (TextView) objectArray[2], (TextView) objectArray[4], (TextView) objectArray[3]);
        // All bits set, so hasPendingBindings reports pending work until invalidateAll narrows it to 1.
        this.pendingFlags = -1L;
        ((FrameLayout) objectArray[0]).setTag(null);
        // Storing the binding on the root under BindingTags.dataBinding means a lookup from that
        // view returns this instance.
        view.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No view is written here; the method only clears the flags, so hasPendingBindings turns
        // false.
        long clearedFlags = 0L;
        synchronized (this) {
            this.pendingFlags = clearedFlags;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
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
        return false;
    }
}
