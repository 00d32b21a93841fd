/*
 * Binds a row made of top and bottom dividers, left and right texts, a right-hand image and a hint
 * text. The constructor resolves seven slots by id, passes them to the base class, stores itself
 * on the root and schedules a first pass. No variable feeds any view, so executeBindings only
 * clears the dirty mask.
 */
package app.databinding;

import binding.BindingTags;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

public final class DividerRowBinding extends BaseCoinItemBinding  {
    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll assigns 0x1.
     */
    public long mDirtyFlags = -1;

    /**
     * Slot 0 is the root, which the constructor casts to LinearLayout, so the six ids fill slots 1
     * to 6.
     */
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        VIEW_IDS.put(R.id.topDivider, 1);
        VIEW_IDS.put(R.id.tv_left, 2);
        VIEW_IDS.put(R.id.tv_right, 3);
        VIEW_IDS.put(R.id.iv_right, 4);
        VIEW_IDS.put(R.id.tv_hint, 5);
        VIEW_IDS.put(R.id.bottomDivider, 6);
    }

    public DividerRowBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // A size of 7 holds the root plus the six mapped views.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private DividerRowBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The order follows the base constructor's parameters: bottom divider, right image, root
        // layout, top divider, then the hint, left and right texts.
        super(bindingComponent, root
                , (android.view.View) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                );
        // Clears the tag of the view the base class holds as layout.
        this.layout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // The value is assigned rather than OR-ed in, so earlier bits are dropped. Any non-zero
        // value works here, because executeBindings reads none of the bits.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
