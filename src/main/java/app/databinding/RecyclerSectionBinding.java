/*
 * Binding for a section made of a title and a RecyclerView, with no variables. Three slots are
 * mapped and handed to RecyclerBinding2 with the list first and then the title, the reverse of
 * their slot numbers. executeBindings only zeroes the dirty flag, so this binding writes nothing
 * to either view; invalidateAll sets bit 1 and requests the pass that clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingTags;
import com.lanreto.live.chat.R;

public final class RecyclerSectionBinding extends RecyclerBinding2 {
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 1);
        sViewIds.put(R.id.rv, 2);
    }

    public RecyclerSectionBinding(View view, DataBindingComponent bindingComponent) {
        // 3 slots: 0 is the root, 1 the title and 2 the list.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewIds));
    }

    private RecyclerSectionBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view,
                (RecyclerView) objArr[2], (TextView) objArr[1]);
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
        // Accepts every id and ignores the value.
        return true;
    }
}
