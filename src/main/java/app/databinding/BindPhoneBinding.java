/*
 * Binds a phone-binding screen layout whose views are all located by id. The constructor maps
 * fifteen slots from the root, hands twelve of them to the parent class, and then requests a
 * rebind. No variables are declared and no observable fields are watched, so a rebind only sets
 * and clears dirtyFlags. invalidateAll, hasPendingBindings and executeBindings share that field
 * under the object's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.chat.header.MessageChatHeader;

import androidx.databinding.DataBindingComponent;

import binding.BindingTags;

public final class BindPhoneBinding extends ChatHeaderBinding2 {
    /**
     * Maps each layout view id to its slot in the array that mapBindings returns. Slot 0 is the
     * root and is not listed, so the largest slot, 14, gives a count of 15.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with every bit set, but the constructor's final invalidateAll overwrites it with 1,
     * so -1 is never seen once construction is done.
     */
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.head_view, 1);
        viewIds.put(R.id.header, 2);
        viewIds.put(R.id.card_view, 3);
        viewIds.put(R.id.tv_title, 4);
        viewIds.put(R.id.phone_number, 5);
        viewIds.put(R.id.btn_bind, 6);
        viewIds.put(R.id.iv_logo, 7);
        viewIds.put(R.id.tv_quick_match, 8);
        viewIds.put(R.id.divider, 9);
        viewIds.put(R.id.reward_title, 10);
        viewIds.put(R.id.reward_coupon, 11);
        viewIds.put(R.id.contact_us, 12);
        viewIds.put(R.id.tv_contact, 13);
        viewIds.put(R.id.reward_group, 14);
    }

    public BindPhoneBinding(View view, DataBindingComponent dataBindingComponent) {
        // mapBindings walks the view tree and fills an array of 15 slots, placing each view listed
        // in viewIds at its mapped index and the root at index 0.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, null, viewIds));
    }

    private BindPhoneBinding(View view, DataBindingComponent dataBindingComponent, Object[] mapBindings) {
        // The Space at slot 1 and the ImageView at slot 7 are read but never stored, since the
        // parent constructor takes no parameters for them.
        // Arguments go by the parent's parameter order, not by slot order, so changing the id map
        // means checking each cast and position here.
        super(dataBindingComponent, view, (ConstraintLayout) mapBindings[6], (CardView) mapBindings[3], (TextView) mapBindings[12], (View) mapBindings[9], (MessageChatHeader) mapBindings[2], (TextView) mapBindings[5], (TextView) mapBindings[11], (Group) mapBindings[14], (TextView) mapBindings[10], (TextView) mapBindings[13], (TextView) mapBindings[8], (TextView) mapBindings[4]);
        Space space = (Space) mapBindings[1];
        ImageView imageView = (ImageView) mapBindings[7];
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        // Stores this binding on the root under the shared tag key, so the binding can be found
        // from the view.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
