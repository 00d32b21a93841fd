/*
 * Binds a maintenance dialog whose one variable is a click listener. mapBindings fills five slots,
 * with slots 2–4 from the viewIds table. The constructor passes the button, two text views and the
 * component to ConfirmDialogBinding2. setClickListener stores the listener, sets bit 0 of
 * dirtyFlags and requests a rebind, while invalidateAll sets bit 1. executeBindings takes and
 * clears the flags under the lock and, if either bit is set, attaches the listener to
 * confirmButton.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garrimex.R;

import binding.BindingTags;

public final class MaintenanceBinding extends ConfirmDialogBinding2 {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIds = sparseArray;
        // Slots 0 and 1, the card root and the button, are not in this table.
        sparseArray.put(R.id.title, 2);
        sparseArray.put(com.lanreto.live.chat.R.id.iv_maintanance, 3);
        sparseArray.put(com.lanreto.live.chat.R.id.desc, 4);
    }

    public MaintenanceBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIds));
    }

    private MaintenanceBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // This superclass takes the root view first and the component last.
        super(view, (Button) bindings[1], (TextView) bindings[4], (TextView) bindings[2], bindingComponent);
        ImageView maintenanceImage = (ImageView) bindings[3];
        this.dirtyFlags = -1;
        // The button and card tags are reset before the binding is stored on the root.
        this.confirmButton.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setClickListener(View.OnClickListener ClickListener) {
        // Assigned outside the lock; only the flag update is synchronized.
        this.mClickListener = ClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Same id 41 that setVariable accepts.
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Other ids are reported as not handled.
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
            // Copying and clearing under one lock means a listener set afterwards raises a new bit
            // for the next pass.
            flag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        // Example: a new binding holds 2; setClickListener raises it to 3, 3 & 3 is non-zero, so
        // confirmButton gets the listener. Once the flags are cleared, a second executeBindings
        // does nothing.
        long pending = flag & 3;
        if (pending != 0) {
            this.confirmButton.setOnClickListener(clickListener);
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
            // Bit 1 forces the listener to be reapplied on the next pass.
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
