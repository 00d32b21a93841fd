package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.garrimex.R;

import app.tags.BindingTags;

/**
 * Binding whose ConstraintLayout root takes the click listener set through variable id 41.
 */
public final class ContentClickBinding extends ClickableBindingBase {
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    public ContentClickBinding(View view, androidx.databinding.e_2 bindingComponent) {
        // Two slots: the root at 0 and one mapped content id at 1.
        super(bindingComponent, view, (ConstraintLayout) ViewDataBinding.y0(bindingComponent, view, 2, null
        , viewIds)[0]);
        this.contentLayout.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        s0();
    }

    @Override
    public final void Y() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        // A null listener is written through to the view, which removes any earlier click handler.
        final View.OnClickListener handler = this.clickListener;

        // bit 0: listener changed, bit 1: full invalidation
        if ((dirty & 3) != 0) this.contentLayout.setOnClickListener(handler);
    }

    @Override
    public final boolean r0() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void s0() {
        synchronized (this) {
            // Bit 1 forces the first pass to apply the listener, even when it is still null.
            dirtyFlags = 2;
        }
        B0();
    }

    @Override
    public final boolean z0(int localFieldId, int fieldId, Object value) {
        return false;
    }

    @Override
    public final boolean D0(int fieldId, Object value) {
        if (41 != fieldId) {
            return false;
        }    
        // The listener is stored before bit 0 is set, so a concurrent pass never sees the flag
        // without the value.
        this.clickListener = (View.OnClickListener) value;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Notifies observers of property 41 before scheduling a rebind.
        H(41);
        B0();
        return true;
    }

    static {
        final SparseIntArray viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id_2.content, 1);

        viewIds = viewIdMap;
    }
}
