/*
 * Binds a chat tip layout and puts a click listener on its entry view. Construction maps the views
 * in one pass, stores the binding on the root and calls invalidateAll. After that,
 * setClickListener (called directly or through setVariable with id 41) sets bit 1 of dirtyFlags
 * and requests a rebind, while invalidateAll sets bit 2. executeBindings reads and clears the
 * flags under the lock and applies the current listener if either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.activities.view.ChatEntryView;

import binding.BindingTags;

public final class ChatTipBinding2 extends ChatEntryBinding4 {

    /**
     * Sends the chat_tip_root and chat_tip views to slots 2 and 3 of the mapped array; slots 0 and
     * 1 are not in this map.
     */
    public static final SparseIntArray tipIds = new SparseIntArray();

    /**
     * Starts with every bit set, so hasPendingBindings reports work until the constructor's
     * invalidateAll replaces the value with 2.
     */
    public long dirtyFlags = -1;

    static {
        tipIds.put(R.id.chat_tip_root, 2);
        tipIds.put(R.id.chat_tip, 3);
    }

    public ChatTipBinding2(@NonNull View _root, DataBindingComponent bindingComponent) {
        // The slot count of 4 covers indices 0 to 3, which the private constructor reads.
        this(_root, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, _root, 4, null, tipIds));
    }

    private ChatTipBinding2(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, _root, (ChatEntryView) bindings[1], (TextView) bindings[3],
                (FrameLayout) bindings[2], (ConstraintLayout) bindings[0]);
        this.entryView.setTag(null);
        this.root.setTag(null);
        // The keyed tag lets code that holds only the root view find this binding.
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
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 41 is the click listener variable; any other id returns false so the caller knows it was
        // not handled.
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
        // Locked so a concurrent executeBindings cannot read and clear the flags in the middle of
        // this OR and lose bit 1.
        synchronized (this) {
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

        // Mask 3 tests bit 1 or bit 2. Right after construction the flags are 2, and 2 & 3 = 2, so
        // the listener field is applied even if it is null.
        if ((dirtyFlags & 3) != 0) {
            this.entryView.setOnClickListener(clickListener);
        }
    }
}
