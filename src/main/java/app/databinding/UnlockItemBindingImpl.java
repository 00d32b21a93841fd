/*
 * Binds a user row to a User and shows the user's name in nameText. setUser stores the user, sets
 * bit 1 and requests a rebind; invalidateAll sets bit 2. executeBindings drains the bits and
 * writes the name whenever either one is set. The root FrameLayout (slot 0) and the name view
 * (slot 1) are tagged, while the icon and unlock label are found by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.weldania.core.dao.User;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

import net.garrimex.R;

import adapters.BindingAdapters;
import binding.BindingTags;

public final class UnlockItemBindingImpl extends UserItemBinding2 {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The icon id is read from net.garrimex.R and the unlock label id from
        // com.lanreto.live.chat.R; they take slots 2 and 3.
        sparseIntArray.put(R.id.icon, 2);
        sViewsWithIds.put(com.lanreto.live.chat.R.id.tv_unlock, 3);
    }

    public long dirtyFlags = -1;

    public UnlockItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Four slots: root root, the tagged name view and two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private UnlockItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0], (RoundedImageView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        // Clears the root's plain tag; the keyed tag set below is stored separately.
        root.setTag(null);
        nameText.setTag(null);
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
            // Bit 2 alone passes the mask 3, so the first pass writes the name, or null while no
            // user is set.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean z;
        // Only id 57 is accepted and any other id returns false. A value that is not a User throws
        // ClassCastException.
        if (57 == variableId) {
            setUser((User) variable);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final void setUser(User User) {
        user = User;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(57);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String str;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        User User = user;
        // A null user yields null text instead of a call on null. Example: after setUser(null) the
        // bits are 1, and 1 & 3 is 1, so setText receives null.
        if ((dirtyFlags & 3) == 0 || User == null) {
            str = null;
        } else {
            str = User.getName();
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setText(nameText, str);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object working, int fieldId) {
        return false;
    }
}
