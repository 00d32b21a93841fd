/*
 * View-only binding for a rating dialog. It resolves fifteen slots and passes thirteen views
 * (input field, close button, hand and thumb images, five stars and four texts) to the superclass,
 * while the guideline is only cast. No values are bound, so a pass only clears the single dirty
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.EditTextWorkAround;

public final class RatingDialogBinding extends ChatInputBinding {

    /**
     * Maps ids to slots 1 to 14, with slot 0 as the root ConstraintLayout. The stars sit in slots
     * 8 to 12 out of their numeric order.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIdMap = sparseintarray;
        sparseintarray.put(R.id.iv_close, 1);
        sparseintarray.put(R.id.guide, 2);
        sparseintarray.put(R.id.et, 3);
        sparseintarray.put(R.id.tv_email, 4);
        sparseintarray.put(R.id.tv_submit, 5);
        sparseintarray.put(R.id.iv_thumb, 6);
        sparseintarray.put(R.id.tv_title, 7);
        sparseintarray.put(R.id.iv_star3, 8);
        sparseintarray.put(R.id.iv_star2, 9);
        sparseintarray.put(R.id.iv_star4, 10);
        sparseintarray.put(R.id.iv_star1, 11);
        sparseintarray.put(R.id.iv_star5, 12);
        sparseintarray.put(R.id.tv_tap, 13);
        sparseintarray.put(R.id.iv_hand, 14);
    }

    public long dirtyFlags;

    public RatingDialogBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, viewIdMap));
    }

    private RatingDialogBinding(View view, DataBindingComponent bindingComponent, Object[] views) {
        // The stars go in as star1 to star5 from slots 11, 9, 8, 10 and 12. The star arguments
        // share a type, so a reordering would compile and mislabel them.
        super(bindingComponent, view, (EditTextWorkAround) views[3], (ImageView) views[1], (ImageView) views[14],
                (ImageView) views[11], (ImageView) views[9], (ImageView) views[8], (ImageView) views[10],
                (ImageView) views[12], (ImageView) views[6], (TextView) views[4], (TextView) views[5],
                (TextView) views[13], (TextView) views[7]);
        // These all-set flags are narrowed to 1 by invalidateAll below.
        this.dirtyFlags = -1L;
        // The guideline has no field; it is only type-checked
        Guideline guide = (Guideline) views[2];
        ((ConstraintLayout) views[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flags completes the pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single dirty bit only schedules a pass that clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int field, Object value) {
        // Every id is reported as handled, and the value is discarded.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int field) {
        // No observables are tracked, so field changes are ignored.
        return false;
    }
}
