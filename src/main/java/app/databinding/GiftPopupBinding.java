/*
 * Binds a ChatMessageInfo to a gift popup. The message's read flag picks the action button's
 * background, its label and whether it is clickable; the receiver is handed to AvatarLoader for
 * the icon; and extra fills the subtitle. setViewModel, which setVariable reaches for id 35,
 * stores the item, sets bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings takes and clears the flags under the lock, and when either bit is set it
 * rewrites all four bound views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.message.ChatMessageInfo;
import binding.BindingTags;
import app.util.ContextDrawables;
import images.AvatarLoader;

import com.lanreto.live.chat.R;

public final class GiftPopupBinding extends ProfileCardBinding2 {

    /**
     * Only slots 4 to 6 are looked up by id. The array has seven slots in all.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        viewIdMap = sparseintarray;
        sparseintarray.put(R.id.gift_view, 4);
        sparseintarray.put(R.id.ll_desc, 5);
        sparseintarray.put(R.id.ll_action, 6);
    }

    public long dirtyFlags;

    public GiftPopupBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIdMap));
    }

    private GiftPopupBinding(View view, DataBindingComponent bindingComponent, Object[] objs) {
        // Slot 0 is cast as FrameLayout and slot 4, the gift view, as ConstraintLayout. A
        // different view type in the layout throws ClassCastException.
        super(bindingComponent, view, (TextView) objs[3], (FrameLayout) objs[0], (ConstraintLayout) objs[4],
                (ImageView) objs[2], (TextView) objs[1]);
        this.dirtyFlags = -1L;
        // The action and description rows have no field; they are only type-checked
        LinearLayout actionLayout = (LinearLayout) objs[6];
        LinearLayout descLayout = (LinearLayout) objs[5];
        // The tags are cleared only on the four views that later receive bound values.
        this.title.setTag(null);
        this.container.setTag(null);
        this.icon.setTag(null);
        this.subtitle.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mask;
        Drawable drawable = null;
        synchronized (this) {
            mask = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChatMessageInfo chatmessageinfo = this.viewModel;
        String extra = null;
        String buttonText;
        String receiver = null;
        // The default false also applies when no view model is set. With flags 2 and a null model,
        // the button shows btn_message and gift_send_her, stays clickable, and the avatar and
        // subtitle get null.
        boolean deleted = false;
        boolean readFlag;
        if ((3L & mask) != 0L) {
            long l1;
            long l2;
            if (chatmessageinfo != null) {
                extra = chatmessageinfo.extra;
                receiver = chatmessageinfo.receiver;
                // The local named deleted holds the message's read field.
                deleted = chatmessageinfo.read;
            }
            // Bits 8, 32 and 128 record the read branch, and bits 4, 16 and 64 the unread one. For
            // example, flags 1 with read true give 1|8|32|128 = 169, so bit 1 survives and the
            // later check still passes.
            if ((3L & mask) != 0L) {
                if (deleted) {
                    l1 = mask | 8L;
                    l2 = 32L;
                } else {
                    l1 = mask | 4L;
                    l2 = 16L;
                }
                mask = l1 | l2;
                if (deleted) {
                    l1 = mask | 128L;
                } else {
                    l1 = mask | 64L;
                }
            } else {
                l1 = mask;
            }
            // The button is clickable only while the message is unread.
            readFlag = !deleted;
            // A read message gets btn_message_sent and ask_for_gift_sent; an unread one gets
            // btn_message and gift_send_her.
            drawable = ContextDrawables.getDrawable(this.title.getContext(), deleted ? R.drawable.btn_message_sent : R.drawable.btn_message);
            buttonText = this.title.getResources().getString(deleted ? R.string.ask_for_gift_sent : R.string.gift_send_her);
            mask = l1;
        } else {
            // With neither bit set these defaults are never used, because the check below skips
            // every write.
            readFlag = false;
            buttonText = null;
            extra = null;
        }
        // All four views are written together, so a new item and a full refresh both redraw the
        // button, avatar and subtitle.
        if ((3L & mask) != 0L) {
            this.title.setBackground(drawable);
            BindingAdapters.setText(this.title, buttonText);
            this.title.setClickable(readFlag);
            AvatarLoader.loadAvatar(this.icon, receiver);
            BindingAdapters.setText(this.subtitle, extra);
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
            // Setting 2 replaces the flags. Bit 1 would trigger the same full rewrite, so nothing
            // is lost.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int field, Object item) {
        // Id 35 is the only variable handled. Other ids return false.
        if (35 == field) {
            setViewModel((ChatMessageInfo) item);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ChatMessageInfo item) {
        // The item is stored before the dirty bit is set, so the rebind that follows reads the new
        // value.
        this.viewModel = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies observers of this binding that property 35 changed, then schedules the rebind.
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int field) {
        // The view model is not observed, so changes inside it show only after setViewModel or
        // invalidateAll.
        return false;
    }
}
