/*
 * Binds a contact screen with a toolbar and two label/address pairs, resolving the views once at
 * construction and then requesting a first rebind. mapBindings fills a six-slot array using
 * sViewsWithIds, and slot 0 is read as the root layout. The private constructor casts the slots
 * and hands four text views to DialogBaseBinding. The dirty-flag methods only track whether a
 * rebind is pending, because executeBindings sets no view values.
 */
package app.databinding;

import binding.BindingTags;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.setting.contact.MiContactUsActivity;
import com.lanreto.livechat.ui.widgets.Toolbar;

public final class ContactUsBinding extends DialogBaseBinding {
    /**
     * Maps each view id to its slot in the array from mapBindings. Slots run from 1 to 5, leaving
     * 0 for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.email, 2);
        sViewsWithIds.put(R.id.email_address, 3);
        sViewsWithIds.put(R.id.whatsapp, 4);
        sViewsWithIds.put(R.id.whatsapp_address, 5);
    }

    public ContactUsBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ContactUsBinding(View root, DataBindingComponent bindingComponent, Object[] objects) {
        super(bindingComponent, root, (TextView) objects[2], (TextView) objects[3],
                (TextView) objects[4], (TextView) objects[5]);
        Toolbar toolbar = (Toolbar) objects[1];
        LinearLayout linearLayout = (LinearLayout) objects[0];
        linearLayout.setTag(null);
        // Stores this binding on the root view under the key BindingTags.dataBinding, where
        // lookups that start from the view can find it.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setRunAction() {
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted and returns true. A value under that id that is not a
        // MiContactUsActivity throws ClassCastException at the cast.
        if (11 != variableId) {
            variableSet = false;
        } else {
            MiContactUsActivity model = (MiContactUsActivity) variable;
        }
        return variableSet;
    }
}
