/*
 * Binds the about-us screen layout without writing any data into its views. The public constructor
 * asks ViewDataBinding.mapBindings for seven slots, passes four of them to the parent, clears the
 * root's tag and stores this binding on the root under the BindingTags.dataBinding key. It then
 * calls invalidateAll, which schedules executeBindings. That method only clears mDirtyFlags, so
 * hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import binding.BindingTags;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.setting.about.MiAboutUsActivity;

public final class AboutUsBinding extends RecyclerBinding {

    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is the root
     * LinearLayout, which has no id entry and is found through its binding tag.
     */
    public static final SparseIntArray sViewIdIndex;

    static {
        sViewIdIndex = new SparseIntArray();
        sViewIdIndex.put(R.id.toolbar, 1);
        sViewIdIndex.put(R.id.app_info, 2);
        sViewIdIndex.put(R.id.app_icon, 3);
        sViewIdIndex.put(R.id.app_name, 4);
        sViewIdIndex.put(R.id.app_version, 5);
        sViewIdIndex.put(R.id.about_us_cv, 6);
    }

    public long mDirtyFlags;

    public AboutUsBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIdIndex));
    }

    private AboutUsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[6], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        // Overwritten by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable. For id
        // 11 the value must be a MiAboutUsActivity or null, or the cast throws ClassCastException.
        if (11 == variableId) {
            MiAboutUsActivity activity = (MiAboutUsActivity) variable;
        } else {
            return false;
        }
        return true;
    }


    @Override
    public final void bindItem() {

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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as pending, because executeBindings never reads
            // individual bits.
            this.mDirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
