/*
 * Binds a TranslationMessage to an avatar row. The message's original text goes into the name
 * TextView, and that view's maximum width is capped at a share of the screen width. The
 * constructor resolves the inflated views into an array through viewIdMap, passes the avatar and
 * name views to the superclass, and schedules a full rebind. Two dirty bits, guarded by the
 * instance lock, decide what executeBindings refreshes: bit 1 marks a new item and bit 2 marks a
 * full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.message.TranslationMessage;
import binding.BindingTags;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;
import com.lanreto.livechat.utility.UIHelper;

public final class AvatarItemBinding extends UserAvatarBinding {

    /**
     * Maps the avatar image id to slot 2 of the three-slot array that mapBindings fills for this
     * binding.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIdMap = sparseintarray;
        sparseintarray.put(R.id.iv_avatar, 2);
    }

    public long dirtyFlags;

    public AvatarItemBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdMap));
    }

    private AvatarItemBinding(View view, DataBindingComponent bindingComponent, Object[] views) {
        // Slot 2 goes in as the avatar and slot 1 as the name text.
        super(bindingComponent, view, (RoundedImageView) views[2], (TextView) views[1]);
        // All bits start set, but invalidateAll below narrows them to 2 straight away.
        this.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        this.nameText.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TranslationMessage translationmessage = this.itemData;
        // Either bit refreshes the text. For example, after only setVariable the flags are 1, so
        // the mask is 1: the text updates but the width cap is skipped.
        long mask = flags & 3L;
        String data = null;
        if (mask != 0L && translationmessage != null) {
            data = translationmessage.originalText;
        }
        // The width cap is applied only on a full refresh (bit 2), not on each item change.
        if ((2L & flags) != 0L) {
            this.nameText.setMaxWidth(UIHelper.getScreenWidth(0.7f));
        }
        if (mask != 0L) {
            TextView object = this.nameText;
            // With no item bound, data stays null and the text is set from null.
            BindingAdapters.setText(object, data);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing them. Nothing pending is lost, because bit
            // 2 alone refreshes both the width and the text.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int light, Object item) {
        // Only variable id 53 is handled here. Any other id returns false, so the caller knows it
        // was not consumed.
        if (53 == light) {
            this.itemData = (TranslationMessage) item;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(53);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int field) {
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        return false;
    }
}
