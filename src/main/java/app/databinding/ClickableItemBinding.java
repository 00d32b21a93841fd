/*
 * Applies one click listener to both the button and the image view of an item layout.
 * setClickListener, also reached through setVariable with id 41, stores the listener, sets dirty
 * bit 1 and requests a rebind. executeBindings then copies the listener onto both views.
 * invalidateAll uses bit 2, so the first pass after construction assigns the listener as well;
 * until a listener is set, that value is null.
 */
package app.databinding;

import binding.BindingTags;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ClickableItemBinding extends ButtonItemBinding {

    public long mDirtyFlags;

    public ClickableItemBinding(View root, DataBindingComponent bindingComponent) {
        // No id index is passed, so mapBindings finds all three views by their binding tags; the
        // constructor clears those tags afterwards.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ClickableItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[2], (ImageView) bindings[1], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.button.setTag(null);
        this.imageView.setTag(null);
        this.container.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 41 is the id of the click listener variable
        if (41 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            // false means this layout has no variable with that id.
            return false;
        }
        return true;
    }


    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // The bit is set under the same lock that executeBindings uses when it reads and clears
        // the flags.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Mask 3 covers bit 1 (new listener) and bit 2 (invalidateAll). For example, right after
        // construction dirtyFlags is 2, and 2 & 3 is nonzero, so both views receive the current
        // listener. If none was set, that listener is null and clears any click handler.
        if ((dirtyFlags & 3) != 0) {
            this.button.setOnClickListener(clickListener);
            this.imageView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 keeps the full refresh apart from the listener bit while still matching mask
            // 3.
            this.mDirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The listener is a plain field, not an observable, so no field change ever requests a
        // rebind.
        return false;
    }


}
