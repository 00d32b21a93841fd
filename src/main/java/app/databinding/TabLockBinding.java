/*
 * Binds a FrameLayout with two images to ImagePairBinding2 and loads one bindable image URL into
 * imageLeft through Glide. setVariable routes id 56 to setImageUrl, which stores the string in
 * label and sets bit 1, and invalidateAll sets bit 2. executeBindings reads and clears the flags
 * under the lock, then loads label when either bit is set.
 */
package app.databinding;

import binding.BindingTags;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.lanreto.live.chat.R;

public final class TabLockBinding extends ImagePairBinding2 {
    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public TabLockBinding(View view, DataBindingComponent dataBindingComponent) {
        // Three slots; only slot 2, iv_tab_lock, has an entry in viewIdMap.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, viewIdMap));
    }

    // Views found by mapBindings, the root at index 0
    private TabLockBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView) bindings[1], (ImageView) bindings[2]);
        this.imageLeft.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean z = true;
        if (56 == i) {
            // A non-String value for id 56 throws ClassCastException.
            setImageUrl((String) obj);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final void setImageUrl(String str) {
        this.label = str;
        synchronized (this) {
            // Bit 1 marks the URL as changed; the lock orders this against executeBindings
            // clearing the flags.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(56);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        str = this.label;
        // Mask 3 joins bits 1 and 2. For example, setImageUrl on a clean binding gives flags 1 and
        // 1 & 3 = 1, so Glide loads the new URL; the constructor's invalidateAll gives 2, which
        // also loads the current label.
        if ((j & 3) != 0) {
            Glide.with(this.imageLeft.getContext()).load(str).into(this.imageLeft);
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
            // Bit 2 is separate from the URL bit, so a full invalidate still passes the mask in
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
        viewIdMap.put(R.id.iv_tab_lock, 2);
    }
}
