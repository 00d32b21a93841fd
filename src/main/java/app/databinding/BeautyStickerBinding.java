/*
 * Binds a layout with a FrameLayout root, a tip text, a horizontal sticker list and a beauty view
 * to a CallState variable. setVariable stores the state and marks it dirty, and invalidateAll
 * marks a full rebind. executeBindings later takes and clears the dirty bits under the object lock
 * and applies only the outputs those bits affect. The tip text is shown only while the state is
 * NORMAL, and the list's layout manager is set only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.live.util.CallState;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.support.mvvm.bindingadapter.RecyclerViewHelper;
import com.lanreto.livechat.ui.widgets.BeautyView;
import binding.BindingTags;

public final class BeautyStickerBinding extends BeautyListBinding {

    /**
     * Maps three layout ids to binding slots 3 to 5. mapBindings fills slots 1 and 2 from the
     * tagged tip text and list, and slot 0 holds the root.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.beauty_retract, 3);
        viewIds.put(R.id.tv_guide_effects, 4);
        viewIds.put(R.id.bv_sticker, 5);
    }

    /**
     * Bit 0 marks a changed callState and bit 1 a full rebind; bits 2 and 3 record which side of
     * the NORMAL test ran.
     */
    public long dirtyFlags = -1;

    public BeautyStickerBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private BeautyStickerBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (ImageView) bindings[3], (RecyclerView) bindings[2], (BeautyView) bindings[5], (TextView) bindings[4]);
        this.tipText.setTag(null);
        this.recyclerView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {

            this.callState = (CallState) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(7);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CallState callState = this.callState;

        int callStateInt1 = 0;
        boolean callStateBoolean1 = false;
        callStateBoolean1 = (callState == CallState.NORMAL);
        if ((dirtyFlags & 3) != 0) {
            if (callStateBoolean1) {
                dirtyFlags = dirtyFlags | 8;
            } else {
                dirtyFlags = dirtyFlags | 4;
            }
        }

        // Example: setVariable with NORMAL leaves the flags at 1, so tipText becomes VISIBLE; a
        // null or any other state gives GONE.
        if ((dirtyFlags & 3) != 0) {

            callStateInt1 = (((callStateBoolean1) ? (View.VISIBLE) : (View.GONE)));
        }
        // Bit 1 is set only by invalidateAll, so a callState change alone never replaces the
        // layout manager.
        if ((dirtyFlags & 2) != 0) {

            this.recyclerView.setLayoutManager(RecyclerViewHelper.linearLayoutManager(getRoot().getContext(), RecyclerView.HORIZONTAL));
        }
        if ((dirtyFlags & 3) != 0) {

            this.tipText.setVisibility(callStateInt1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
