/*
 * Binds a tips card and puts a click listener on its icon. Construction maps the views, tags the
 * root and calls invalidateAll, which sets bit 2. setClickListener (called directly or through
 * setVariable with id 41) sets bit 1. executeBindings reads and clears the flags under the lock
 * and sets the listener on the icon when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class TipsBinding extends ClickableTextBinding {

    /**
     * Ids for slots 2 and 3; slot 0 is the root CardView and slot 1 the icon, and neither is
     * listed here.
     */
    public static final SparseIntArray IDS = new SparseIntArray();

    /**
     * Every bit is set until invalidateAll narrows the value to 2.
     */
    public long dirtyFlags = -1;

    static {
        IDS.put(R.id.tips, 2);
        IDS.put(R.id.desc, 3);
    }

    public TipsBinding(@NonNull View _root, DataBindingComponent bindingComponent) {
        // The slot count of 4 covers indices 0 to 3.
        this(_root, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, _root, 4, null, IDS));
    }

    private TipsBinding(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        // ClickableTextBinding takes the root first and the component last; slot 3 comes before
        // slot 2 among the text arguments.
        super(_root, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2],
                bindingComponent);
        this.iconView.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        // Keyed tag lets the binding be recovered from the root view.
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
        // 41 is the click listener variable; other ids return false.
        if (41 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // Locked so the OR cannot interleave with executeBindings clearing the flags.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Mask 3 covers bit 1 (listener changed) and bit 2 (full refresh). For example, flags of 1
        // give 1 & 3 = 1, so the new listener is set.
        if ((dirtyFlags & 3) != 0) {
            this.iconView.setOnClickListener(clickListener);
        }
    }
}
