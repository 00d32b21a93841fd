/*
 * Shows or hides one arrow view according to a checked flag. Calling setVariable with ID 48, or
 * calling setChecked directly, stores the flag, sets dirty bit 1 and requests a rebind;
 * invalidateAll sets bit 2 instead. executeBindings takes and clears the flags under the lock.
 * When either bit is set, it makes the arrow visible for true and gone for false. The title text
 * view goes to the base class, and the arrow image is only looked up.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garrimex.R;

import binding.BindingTags;

public final class ArrowVisibilityBinding extends ToggleBinding2 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    /**
     * Slot 1 of the binding array, found by its layout tag rather than by ID.
     */
    public final View arrowView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 2);
        sViewsWithIds.put(com.lanreto.live.chat.R.id.arrow, 3);
    }

    public ArrowVisibilityBinding(View view, DataBindingComponent bindingComponent) {
        // Four slots: the root, the tagged arrow view, and the title and arrow image IDs.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private ArrowVisibilityBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[3];
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        View view2 = (View) bindings[1];
        this.arrowView = view2;
        // Clears the layout tag that mapBindings used to locate this view.
        view2.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; bit 1 is kept for checked.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Handles only ID 48; any other ID returns false, so the caller knows the variable does
        // not belong here. A null value throws NullPointerException when it is unboxed for
        // setChecked.
        if (48 != i) {
            return false;
        }
        setChecked((Boolean) obj);
        return true;
    }

    @Override // app.databinding.ToggleBinding2
    public void setChecked(boolean z) {
        this.checked = z;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells observers of property 48 that the flag changed, before the rebind runs.
        notifyPropertyChanged(48);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        int i;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a setChecked from another thread
            // during this pass stays dirty for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean z = this.checked;
        // Mask 3 covers both the checked bit and the full-rebind bit. For example, after
        // setChecked(false), j is 1, j & 3 is 1, and the arrow is set to GONE.
        long j2 = j & 3;
        if (j2 != 0) {
            if (j2 != 0) {
                if (z) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
            // GONE, so hiding takes the arrow out of the layout as well.
            if (z) {
                i = View.VISIBLE;
            } else {
                i = View.GONE;
            }
        } else {
            i = View.VISIBLE;
        }
        // Writes visibility only when one of those bits was set, so a pass with no relevant change
        // leaves the arrow as it is.
        if ((j & 3) != 0) {
            this.arrowView.setVisibility(i);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
