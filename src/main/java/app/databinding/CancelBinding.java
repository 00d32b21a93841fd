/*
 * Binds a setting item's cancel action to a text view and a divider. Calling setItem, or
 * setVariable with ID 11, stores the SettingItemInfo, sets dirty bit 1 and requests a rebind;
 * invalidateAll sets bit 2. executeBindings then builds or reuses one CancelClickListener that
 * points at the current item and attaches it to both views. A click on either view then calls the
 * item's onCancel. With no item, the listener is null and both views lose their click handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import app.callbacks2.SettingItemInfo;
import binding.BindingTags;

public final class CancelBinding extends ItemListBinding2 {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created the first time it is needed and then reused; each rebind only swaps in the current
     * item.
     */
    public CancelClickListener clickListener;
    public long mDirtyFlags;
    /**
     * Slot 2, found by its layout tag.
     */
    public final TextView textView;

    public CancelBinding(View view, DataBindingComponent bindingComponent) {
        // Four slots: the root, the divider and text view found by tag, and ll_container found by
        // ID.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private CancelBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The container (slot 3) is passed before the divider (slot 1).
        super(bindingComponent, view, (LinearLayout) bindings[3], (View) bindings[1]);
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[2];
        this.textView = textView;
        textView.setTag(null);
        this.divider.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ll_container, 3);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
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
    public boolean setVariable(int i, Object obj) {
        // Handles only ID 11; a value that is not a SettingItemInfo throws ClassCastException.
        if (11 != i) {
            return false;
        }
        setItem((SettingItemInfo) obj);
        return true;
    }

    @Override // app.databinding.ItemListBinding2
    public void setItem(SettingItemInfo settingItemInfo) {
        this.mItem = settingItemInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        CancelClickListener cancelClickListener;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SettingItemInfo settingItemInfo2 = this.mItem;
        // Mask 3 covers the item bit and the full-rebind bit. For example, invalidateAll with no
        // item gives j2 = 2 and a null listener, so both views lose their click handler.
        long j2 = j & 3;
        if (j2 == 0 || settingItemInfo2 == null) {
            cancelClickListener = null;
        } else {
            // Reuses the existing instance and overwrites its item below, instead of creating a
            // new listener on each rebind.
            CancelClickListener cancelClickListener2 = this.clickListener;
            if (cancelClickListener2 == null) {
                cancelClickListener = new CancelClickListener();
                this.clickListener = cancelClickListener;
            } else {
                cancelClickListener = cancelClickListener2;
            }
            cancelClickListener.callback = settingItemInfo2;
        }
        // Writes listeners only when a relevant bit was set, so passes with other flags keep the
        // current handlers.
        if (j2 != 0) {
            this.textView.setOnClickListener(cancelClickListener);
            this.divider.setOnClickListener(cancelClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Holds the item to call on click; executeBindings attaches an instance only after setting a
     * non-null item on it.
     */
    public static final class CancelClickListener implements View.OnClickListener {
        public SettingItemInfo callback;

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            this.callback.onCancel();
        }
    }
}
