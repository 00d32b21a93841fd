package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

import binding.BindingTags;

public final class AvatarEmojiBinding extends AvatarBinding3 {

    /**
     * Maps layout view ids to slots in the array built by mapBindings; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.iv_emoji, 2);
    }

    /**
     * It starts at -1 so all bits count as dirty until invalidateAll sets 0x2.
     */
    public long mDirtyFlags = -1L;

    public AvatarEmojiBinding(View root, DataBindingComponent bindingComponent) {
        // The 3 sizes the slots for the root, the avatar and the emoji, matching the largest index
        // in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // receives the views mapped from the layout before the base binding is built
    private AvatarEmojiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
              , (RoundedImageView) bindings[1]
              , (ImageView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Dirty bit 0x2 is used here instead of 0x1, unlike the other bindings in this
                // package.
                mDirtyFlags = 0x2L;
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
        // Only variable id 38 is accepted. Any other id returns false, so the caller learns that
        // this binding does not take it.
        if (38 == variableId) {
            // the String variable with this id is accepted but bound to no view
            String value = (String) variable;
            return true;
        }
        return false;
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
