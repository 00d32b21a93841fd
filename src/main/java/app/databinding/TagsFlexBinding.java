/*
 * Binding for a tag section with a title, a count, a hint and a FlexboxLayout, with no variables.
 * Five slots are mapped and passed to FlexTagBinding in the order flex layout, count, hint, title.
 * executeBindings only zeroes the dirty flag, so none of the four views is written here;
 * invalidateAll sets bit 1 and requests the pass that clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import binding.BindingTags;
import com.google.android.flexbox.FlexboxLayout;
import com.lanreto.live.chat.R;

public final class TagsFlexBinding extends FlexTagBinding {
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 1);
        sViewIds.put(R.id.tv_count, 2);
        sViewIds.put(R.id.tv_hint, 3);
        sViewIds.put(R.id.fbl, 4);
    }

    public TagsFlexBinding(View view, DataBindingComponent bindingComponent) {
        // 5 slots, indexes 0 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewIds));
    }

    private TagsFlexBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view,
                (FlexboxLayout) objArr[4], (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[1]);
        this.mDirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for every id and stores nothing.
        return true;
    }
}
