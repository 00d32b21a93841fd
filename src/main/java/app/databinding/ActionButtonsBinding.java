/*
 * Binds a layout with two buttons and an icon view to one click listener. setVariable or
 * setClickListener stores the listener, sets bit 0x1 in mDirtyFlags and requests a rebind.
 * executeBindings later takes a copy of the flags, clears them and attaches the listener to all
 * three views. invalidateAll sets bit 0x2 instead, and the same 0x3 mask in executeBindings
 * catches it. Every access to mDirtyFlags happens under the instance lock, so a change made during
 * a bind pass is kept for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class ActionButtonsBinding extends ButtonsBinding {

    /**
     * Maps layout ids to slots of the array that mapBindings fills; slots 1 to 3 have no entry, so
     * mapBindings finds those views by their tags.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding reads as pending even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.root, 4);
        sViewIds.put(R.id.title_root, 5);
        sViewIds.put(R.id.tv_description, 6);
    }

    public ActionButtonsBinding(View root, DataBindingComponent nearest) {
        // The null means there are no included layouts to map, and the 7 sizes the array to slots
        // 0 to 6.
        this(nearest, root, mapBindings(nearest, root, 7, null, sViewIds));
    }
    private ActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slots 3, 1, 2, 5 and 6 in that order; slot 0 is the layout's root
        // ConstraintLayout.
        super(bindingComponent, root, ((android.widget.Button) bindings[3])
            , ((android.widget.ImageView) bindings[1])
            , ((android.widget.Button) bindings[2])
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[5])
            , ((android.widget.TextView) bindings[6])
            );
        this.primaryButton.setTag(null);
        this.iconView.setTag(null);
        this.secondaryButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 41 is accepted; the cast throws ClassCastException for an object that is not a
        // View.OnClickListener, while null passes and later removes the listeners.
        if (41 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x1 is ORed in so that a pending 0x2 from invalidateAll is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step, so a setClickListener call that
            // lands after this point sets a new bit and triggers another pass instead of being
            // dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // For example, after the constructor the flags are 0x2, and after setClickListener they
        // include 0x1; either value masks to nonzero, so all three views get the same listener,
        // null included.
        if ((dirtyFlags & 0x3L) != 0) {
            this.primaryButton.setOnClickListener(clickListener);
            this.iconView.setOnClickListener(clickListener);
            this.secondaryButton.setOnClickListener(clickListener);
        }
    }
}
