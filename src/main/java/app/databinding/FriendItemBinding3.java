package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

import binding.BindingTags;

/**
 * Binding of item_friend: a friend's card, filled by its view holder.
 */
public final class FriendItemBinding3 extends UserCardBinding {

    public long mDirtyFlags = -1L;

    public FriendItemBinding3(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }

    private FriendItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (RoundedImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (RoundedImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
        this.root.setTag(null);
        this.avatar.setTag(null);
        this.badgeImage.setTag(null);
        this.verifiedIcon.setTag(null);
        this.coverImage.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        this.descText.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
