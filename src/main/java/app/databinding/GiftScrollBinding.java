/*
 * Binds a gift scroll layout: mapBindings collects seven views, the root FrameLayout at slot 0 and
 * six ids placed by sViewsWithIds, which go to the base binding before the root is tagged with
 * this binding. It declares no variables, so the dirty flags are only set by invalidateAll and
 * cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class GiftScrollBinding extends ScrollableTabsBinding {

    /**
     * Gives each layout view id its slot in the array from mapBindings, slots 1 to 6, leaving slot
     * 0 for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_scroll, 1);
        sViewsWithIds.put(R.id.hsv, 2);
        sViewsWithIds.put(R.id.ll_text, 3);
        sViewsWithIds.put(R.id.tv_from, 4);
        sViewsWithIds.put(R.id.tv_to, 5);
        sViewsWithIds.put(R.id.iv_gift, 6);
    }

    /**
     * Begins at -1, all bits dirty, until invalidateAll narrows it to the single bit 0x1.
     */
    public long mDirtyFlags = -1L;

    public GiftScrollBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // receives the views mapped from the layout before the base binding is built
    private GiftScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: slot 2 first,
        // then 6, 1, 3, 4 and 5.
        super(bindingComponent, root
              , (HorizontalScrollView) bindings[2]
              , (ImageView) bindings[6]
              , (LinearLayout) bindings[1]
              , (LinearLayout) bindings[3]
              , (TextView) bindings[4]
              , (TextView) bindings[5]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variable id, so any setVariable call reports success though
        // nothing is bound.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
