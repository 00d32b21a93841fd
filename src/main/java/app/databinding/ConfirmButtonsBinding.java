/*
 * Binds a two-button confirm layout to the fields of ConfirmDialogBinding5, with no data
 * variables. The constructor maps seven slots, passes five views up, tags the root with this
 * binding and marks it dirty. executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

import com.lanreto.live.chat.R;

public final class ConfirmButtonsBinding extends ConfirmDialogBinding5 {

    /**
     * View id to slot table for mapBindings. Slot 0 is the root, so the six ids fill slots 1 to 6
     * and the array size passed below is 7.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.btn_parent, 1);
        VIEW_IDS.put(R.id.confirm, 2);
        VIEW_IDS.put(R.id.middle_line, 3);
        VIEW_IDS.put(R.id.cancel, 4);
        // The title id comes from the net.garrimex R class, unlike the others.
        VIEW_IDS.put(net.garrimex.R.id.title, 5);
        VIEW_IDS.put(R.id.top_line, 6);
    }

    public ConfirmButtonsBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, VIEW_IDS));
    }

    private ConfirmButtonsBinding(DataBindingComponent component, View view, Object[] objects) {
        // Passes cancel (slot 4), confirm (2), middle_line (3), title (5) and top_line (6) in the
        // cancel, confirm, middleLine, title, topLine order that the base constructor takes.
        super(component, view, (TextView) objects[4], (TextView) objects[2], (View) objects[3],
                (TextView) objects[5], (View) objects[6]);
        // only checks the view type
        LinearLayout btnParent = (LinearLayout) objects[1];
        ((ConstraintLayout) objects[0]).setTag(null);
        // Stores this binding on the root view under the BindingTags.dataBinding key before the
        // first rebind is requested.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
        return false;
    }
}
