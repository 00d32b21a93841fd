/*
 * Binds a messages screen layout to its header, tab and pager views. The constructor maps five
 * slots, passes four to the superclass, tags the root and invalidates. executeBindings only clears
 * dirtyFlags, since no view is set from data. setVariable accepts one variable id and refuses the
 * others.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.messages.MessagesViewPager;
import com.lanreto.livechat.ui.widgets.customtab.SlidingTabLayout;

import friendlist.MessagesFragment;

public final class MessagesBinding extends MessagesTabsBinding {

    /**
     * Slot table for mapBindings. The four ids fill slots 1 to 4, and slot 0 is the root
     * FrameLayout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.head_space, 1);
        VIEW_IDS.put(R.id.headview, 2);
        VIEW_IDS.put(R.id.iv_video_history, 3);
        VIEW_IDS.put(R.id.message_vp, 4);
    }

    public MessagesBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, VIEW_IDS));
    }

    private MessagesBinding(DataBindingComponent component, View view, Object[] objects) {
        // Views go to the superclass as space, tab layout, image and pager, the order its
        // constructor takes them.
        super(component, view, (Space) objects[1], (SlidingTabLayout) objects[2], (ImageView) objects[3],
                (MessagesViewPager) objects[4]);
        ((FrameLayout) objects[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Returns true only for id 16. A non-null value that is not a MessagesFragment throws
        // ClassCastException at the cast below.
        if (16 == variableId) {
            // the fragment is accepted but not stored
            MessagesFragment fragment = (MessagesFragment) variable;
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until the next
            // executeBindings clears it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
        return false;
    }
}
