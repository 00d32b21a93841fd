/*
 * Binds a chat screen layout that has no variables. The constructor gets five views from
 * mapBindings (header, content container, message list, root frame and an image view) and hands
 * them to the base. It then requests one bind pass. Because nothing is bound, invalidateAll only
 * sets bit 0x1 and executeBindings only clears it, so hasPendingBindings turns false after the
 * first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;

import binding.BindingTags;

/**
 * No variables are bound; executeBindings() only resets the dirty flags.
 */
public final class ChatScreenBinding extends MessageChatBinding2 {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.root_content, 1);
        // This id comes from the net.garrimex R class rather than the app's own, so the content
        // view is matched by that resource id.
        sViewIds.put(net.garrimex.R.id.content, 2);
        sViewIds.put(R.id.recycle_view, 3);
        sViewIds.put(R.id.chat_header, 4);
        sViewIds.put(R.id.webp_anim_view, 5);
    }

    public ChatScreenBinding(View root, DataBindingComponent nearest) {
        this(nearest, root, mapBindings(nearest, root, 6, null, sViewIds));
    }
    private ChatScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slots 4, 2, 3, 0 and 5 in that order; slot 0 is the root FrameLayout
        // that mapBindings places there.
        super(bindingComponent, root, ((com.lanreto.livechat.module.chat.header.MessageChatHeader) bindings[4])
            , ((android.widget.RelativeLayout) bindings[2])
            , ((com.lanreto.livechat.module.chat.content.MessageChatRecycleView) bindings[3])
            , ((android.widget.FrameLayout) bindings[0])
            , ((android.widget.ImageView) bindings[5])
            );
        this.frame.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets rather than ORs the flag, because 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing anything, so every call reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The lock orders this reset with invalidateAll's locked write, so a call made after it
        // leaves 0x1 set for the next pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
