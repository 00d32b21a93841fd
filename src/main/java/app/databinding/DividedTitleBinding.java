/*
 * Binds a dialog title row whose one variable is a click listener. mapBindings fills seven slots;
 * slots 3–6 come from the viewIds table and slots 0–2 are not in it. The constructor hands six
 * slots to DialogActionBinding. setClickListener stores the listener, sets bit 0 of dirtyFlags and
 * requests a rebind, while invalidateAll sets bit 1. executeBindings takes and clears the flags
 * under the lock and, when either bit is set, attaches the stored listener to both titleText and
 * actionText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class DividedTitleBinding extends DialogActionBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIds = sparseArray;
        sparseArray.put(R.id.tv_title, 3);
        sparseArray.put(R.id.horizontal_divide, 4);
        sparseArray.put(R.id.cl_layout, 5);
        sparseArray.put(R.id.vertical_divide, 6);
    }

    public DividedTitleBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIds));
    }

    private DividedTitleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (View) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[1], (View) bindings[6]);
        ConstraintLayout buttonLayout = (ConstraintLayout) bindings[5];
        this.dirtyFlags = -1;
        // The tags of container, titleText and actionText are reset to null before the binding is
        // stored on the root.
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.actionText.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setClickListener(View.OnClickListener ClickListener) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mClickListener = ClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // 41 is the same id that setVariable dispatches on.
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller knows the variable was not handled.
        if (41 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long flag = 0;
        synchronized (this) {
            // Copying and clearing under one lock means a listener set during the rest of this
            // method raises a fresh bit for the next pass.
            flag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        // Mask 3 covers both bits. Example: after construction the flags are 2, setClickListener
        // makes them 3, and 3 & 3 = 3, so both views get the listener; with flags 0 nothing is
        // set.
        long pending = flag & 3;
        if (pending != 0) {
            this.titleText.setOnClickListener(clickListener);
            this.actionText.setOnClickListener(clickListener);
        }
    }

    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 1 makes the next executeBindings reapply the listener even if setClickListener
            // was never called.
            this.dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object values, int fieldId) {
        switch (id) {
        }
        return false;
    }
}
