/*
 * Binds a four-text confirm layout. The constructor maps five slots by view id, passes the four
 * text views to the parent and requests one rebind. It has no variables or observed fields, so
 * binding work is limited to setting and clearing dirtyFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import androidx.databinding.DataBindingComponent;

import binding.BindingTags;

public final class ConfirmDialogBinding3 extends FourTextBinding {
    /**
     * Slots 1 to 4 hold name, description, confirm and cancel. Slot 0 is the unlisted root, hence
     * the count of 5 passed to mapBindings.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.tv_name, 1);
        viewIds.put(R.id.tv_desc, 2);
        viewIds.put(R.id.tv_confirm, 3);
        viewIds.put(R.id.tv_cancel, 4);
    }

    public ConfirmDialogBinding3(View view, DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewIds));
    }

    private ConfirmDialogBinding3(View view, DataBindingComponent dataBindingComponent, Object[] mapBindings) {
        // The parent receives the slots in reverse, 4 down to 1, so cancel comes first and name
        // last.
        super(dataBindingComponent, view, (TextView) mapBindings[4], (TextView) mapBindings[3], (TextView) mapBindings[2], (TextView) mapBindings[1]);
        ((LinearLayout) mapBindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
