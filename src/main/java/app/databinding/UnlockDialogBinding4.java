/*
 * Binds an unlock dialog card with a title, an unlock text and a cancel text, and has no binding
 * variables. Construction maps the views, gives them to ThreeTextItemBinding, tags the root and
 * calls invalidateAll. invalidateAll sets bit 1 and requests a rebind, and executeBindings only
 * clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class UnlockDialogBinding4 extends ThreeTextItemBinding {

    /**
     * Ids for slots 1 to 3; slot 0 is the root CardView.
     */
    public static final SparseIntArray IDS = new SparseIntArray();

    /**
     * Every bit is set until invalidateAll sets the value to 1.
     */
    public long dirtyFlags = -1;

    static {
        IDS.put(R.id.tv_unlock_title, 1);
        IDS.put(R.id.tv_unlock, 2);
        IDS.put(R.id.cancel, 3);
    }

    public UnlockDialogBinding4(@NonNull View _root, DataBindingComponent bindingComponent) {
        // The slot count of 4 covers indices 0 to 3.
        this(_root, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, _root, 4, null, IDS));
    }

    private UnlockDialogBinding4(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The superclass receives slots in reverse: 3 cancel, 2 unlock, 1 title.
        super(bindingComponent, _root, (TextView) bindings[3], (TextView) bindings[2],
                (TextView) bindings[1]);
        ((CardView) bindings[0]).setTag(null);
        // Keyed tag so the binding can be found from the root.
        _root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; nothing else marks work.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // No view is updated; clearing the flag ends the pending state.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
