/*
 * Binds a picture cell to one boolean, selected. setSelected stores the value, sets bit 1 and
 * requests a rebind; invalidateAll sets bit 2. executeBindings takes and clears the bits, then
 * applies both visibilities whenever either bit is set. Slots 0 to 2 are tagged views (root frame,
 * caption, cover image), and slots 3 and 4 are found by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.MultiLayerImageView;

import binding.BindingTags;

/**
 * Binding for a picture cell where the selected flag swaps between the caption and the
 * coverImage.
 */
public final class ReceiverPictureBindingImpl extends MultiLayerImageBinding {
    /**
     * Maps pic_frame and receiver_picture to slots 3 and 4; slot 4 reaches the base as its
     * MultiLayerImageView.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.pic_frame, 3);
        sViewsWithIds.put(R.id.receiver_picture, 4);
    }

    public long dirtyFlags = -1;

    public ReceiverPictureBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Five slots: three tagged views plus the two id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ReceiverPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (MultiLayerImageView) bindings[4], (TextView) bindings[1]);
        coverImage.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        titleText.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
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
            // Bit 2 alone passes the mask 3 in executeBindings, so the first pass applies
            // visibilities for the default selected value.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean z;
        if (22 == variableId) {
            setSelected((Boolean) variable);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final void setSelected(boolean Selected) {
        selected = Selected;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        int i;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the lock is released; a setSelected racing with this pass sets a bit that the
        // next pass handles.
        boolean Selected = selected;
        long dirtyFlags2 = dirtyFlags & 3;
        // Cover image visibility starts as VISIBLE and switches to GONE only when selected.
        int i2 = View.VISIBLE;
        if (dirtyFlags2 != 0) {
            if (dirtyFlags2 != 0) {
                if (Selected) {
                    dirtyFlags |= 8;
                    dirtyFlags2 = 32;
                } else {
                    dirtyFlags |= 4;
                    dirtyFlags2 = 16;
                }
                dirtyFlags |= dirtyFlags2;
            }
            // Selected shows the caption and hides the placeholder; unselected does the reverse.
            if (Selected) {
                i = View.VISIBLE;
            } else {
                i = View.GONE;
            }
            if (Selected) {
                i2 = View.GONE;
            }
        } else {
            // With neither bit set these defaults are never applied, because the check below
            // fails.
            i = View.VISIBLE;
        }
        // Example: setSelected(false) leaves bit 1, and 1 & 3 is 1, so coverImage becomes VISIBLE
        // and titleText GONE.
        if ((dirtyFlags & 3) != 0) {
            coverImage.setVisibility(i2);
            titleText.setVisibility(i);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object working, int fieldId) {
        return false;
    }
}
