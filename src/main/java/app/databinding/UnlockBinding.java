/*
 * Binds an unlock layout whose left icon is driven by a string. Construction maps the views, tags
 * the root and calls invalidateAll, which sets bit 2. setText (called directly or through
 * setVariable with id 56) stores the string, sets bit 1 and requests a rebind. executeBindings
 * reads and clears the flags under the lock and, when either bit is set, hands the icon and the
 * string to AvatarLoader.load.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import images.AvatarLoader;
import binding.BindingTags;

public final class UnlockBinding extends ImageTextBinding5 {

    /**
     * Ids for slots 2 and 3; slot 0 is the root FrameLayout and slot 1 the left icon, and neither
     * is listed here.
     */
    public static final SparseIntArray unlockIds = new SparseIntArray();

    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 2.
     */
    public long dirtyFlags = -1;

    static {
        unlockIds.put(R.id.content_bg, 2);
        unlockIds.put(R.id.unlock, 3);
    }

    public UnlockBinding(@NonNull View _root, DataBindingComponent bindingComponent) {
        this(_root, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, _root, 4, null, unlockIds));
    }

    private UnlockBinding(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 1 becomes the left icon and slot 3 the second image; slot 2 is not passed on.
        super(bindingComponent, _root, (ImageView) bindings[1], (ImageView) bindings[3]);
        this.iconLeft.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // Keyed tag lets the binding be found from the root view.
        _root.setTag(BindingTags.dataBinding, this);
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 56 is the text variable; any other id returns false.
        if (56 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setText(@Nullable String Text) {
        this.text = Text;
        // Locked so the OR cannot be lost to a concurrent read and clear in executeBindings.
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(56);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The text is read after the flags are taken, so a concurrent setText either lands in this
        // pass or leaves bit 1 set for the next pass.
        java.lang.String text = this.text;
        // Mask 3 tests bit 1 or bit 2. After construction the flags are 2, so the loader runs once
        // with whatever text is held, null included.
        if ((dirtyFlags & 3) != 0) {
            AvatarLoader.load(this.iconLeft, text);
        }
    }
}
