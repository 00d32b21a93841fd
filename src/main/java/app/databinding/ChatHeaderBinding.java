/*
 * Binds a message chat header layout that has no variables. Nine views are looked up into an
 * array, eight are passed to the base binding, and the binding is attached to the root and
 * invalidated. executeBindings only clears the flags, so the rebind requested by invalidateAll
 * sets no view state. hasPendingBindings is true from construction until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.chat.header.MessageChatHeader;
import com.lanreto.livechat.ui.widgets.EmptyView;
import binding.BindingTags;

@SuppressWarnings("unchecked")
public final class ChatHeaderBinding extends MessageChatBinding {

    @NonNull
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 1 to 8; slot 0 is the root FrameLayout, which is cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.view_root, 4);
        sViewsWithIds.put(R.id.game_view, 5);
        sViewsWithIds.put(R.id.empty_head_view, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.view_empty, 8);
    }

    /**
     * Starts fully dirty; invalidateAll narrows the flags to 0x1.
     */
    public long dirtyFlags = -1;

    public ChatHeaderBinding(@NonNull final View view, @Nullable final DataBindingComponent root) {
        // 9 slots: the root plus eight ids.
        this(view, root, ViewDataBinding.mapBindings(root, view, 9, null, sViewsWithIds));
    }

    // the views are looked up once and shared by the super call and the tag reset
    private ChatHeaderBinding(final View view, final DataBindingComponent root, final Object[] bindings) {

        // Arguments follow the base constructor's order, so the slots run 6, 5, 1, 2, 7, 3, 8, 4.
        // If a view type in the layout changes, the matching cast throws ClassCastException.
        super(root, view, (Space) bindings[6], (WebView) bindings[5], (Space) bindings[1], (MessageChatHeader) bindings[2], (ProgressBar) bindings[7], (ImageView) bindings[3], (EmptyView) bindings[8], (SwipeRefreshLayout) bindings[4]);

        ((FrameLayout) bindings[0]).setTag(null);

        // Stored under the shared key so that getTag with that key on the root view returns this
        // binding.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only a nonzero value matters to hasPendingBindings; 0x1 is the only bit used here.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
        final int localFieldId,
        @NonNull final Object object,
        final int fieldId
    ) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound here; clearing the flags is the whole pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every id even though nothing is stored.
        return true;
    }
}
