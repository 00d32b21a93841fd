/*
 * Binding for a layout with six id-mapped views on a FrameLayout root, of which the superclass
 * keeps a RoundedImageView and a TextView. It accepts only variable id 8, but nothing it binds
 * depends on that variable. executeBindings just clears the dirty bits set by invalidateAll, and
 * onFieldChange never reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

import app.contact.ChatContact;
import binding.BindingTags;

public final class HistoryLogoBinding extends BaseTitleBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    public HistoryLogoBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Seven slots: 0 is the root, and 1 to 6 follow the id map below.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIds));
    }

    // The view tree is mapped once and the result shared by the super call and the body.
    private HistoryLogoBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 4 (iv_history_logo_top) becomes the image and slot 3 (tv_history) the text; the
        // other mapped views are not passed on.
        super(bindingComponent, view, (RoundedImageView) bindings[4],
        (TextView) bindings[3]);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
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
    public final boolean onFieldChange(int localFieldId, Object value, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int fieldId, Object value) {
        switch(fieldId) {
            case 8: {
                // The cast makes a value that is not a ChatContact throw ClassCastException, while
                // null passes; the value is not kept and no dirty bit is set.
                final ChatContact contact = (ChatContact) value;
                return true;
            }
            default: {
                // Any id other than 8 returns false, telling the caller this layout has no such
                // variable.
                return false;
            }
        }
    }

    static {
        final SparseIntArray viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.content_view, 1);
        viewIdMap.put(R.id.lc_icon, 2);
        viewIdMap.put(R.id.tv_history, 3);
        viewIdMap.put(R.id.iv_history_logo_top, 4);
        viewIdMap.put(R.id.iv_history_logo_middle, 5);
        viewIdMap.put(R.id.iv_history_logo_bottom, 6);

        viewIds = viewIdMap;
    }
}
