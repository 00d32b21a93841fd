/*
 * Binds a CardView item to ClickBinding and applies one bindable click listener to firstText and
 * secondText. The item has two texts, a title, a description and two dividers. setVariable stores
 * the listener and sets bit 1, and invalidateAll sets bit 2. executeBindings reads and clears
 * dirtyFlags under the lock, then sets the listener on both texts when either bit is set.
 */
package app.databinding;

import binding.BindingTags;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.garrimex.R;

public final class ItemDividerCardBinding extends ClickBinding {
    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public ItemDividerCardBinding(View view, DataBindingComponent dataBindingComponent) {
        // Seven slots hold the root and six views; slots 1 and 2 have no entry in viewIdMap.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, viewIdMap));
    }

    // Views found by mapBindings, the root at index 0
    private ItemDividerCardBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        // This superclass takes the view first and the binding component last.
        super(view, (View) bindings[5], (View) bindings[6], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], dataBindingComponent);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean z = true;
        // 41 is the only variable id handled; a value that is not a View.OnClickListener throws
        // ClassCastException here.
        if (41 == i) {
            this.mClickListener = (View.OnClickListener) obj;
            synchronized (this) {
                // Bit 1 means the listener changed. The lock keeps this update from interleaving
                // with executeBindings clearing the flags.
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(41);
            requestRebind();
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final void executeBindings() {
        long j;
        View.OnClickListener onClickListener;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setVariable arriving during
            // binding sets fresh bits for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        onClickListener = this.mClickListener;
        // Mask 3 covers bit 1 from setVariable and bit 2 from invalidateAll. For example, after
        // construction the flags are 2 and 2 & 3 = 2, so the current listener, null unless one was
        // set, is applied.
        if ((j & 3) != 0) {
            this.firstText.setOnClickListener(onClickListener);
            this.secondText.setOnClickListener(onClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 stays distinct from bit 1, so a full invalidate still passes the mask in
            // executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    static {
        viewIdMap.put(R.id.title, 3);
        viewIdMap.put(com.lanreto.live.chat.R.id.desc, 4);
        viewIdMap.put(com.lanreto.live.chat.R.id.divider, 5);
        viewIdMap.put(com.lanreto.live.chat.R.id.divider1, 6);
    }
}
