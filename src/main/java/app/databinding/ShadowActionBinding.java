/*
 * Binds a shadowed action panel layout with a title, a list, an action, a background and a close
 * icon. Construction maps the views, gives them to ShadowListBinding, tags the root and calls
 * invalidateAll. invalidateAll sets bit 2 and requests a rebind. executeBindings only clears the
 * flags, so no view is updated at bind time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreto.livechat.ui.widgets.shadowlayout.ShadowLayout;

import net.garrimex.R;

import binding.BindingTags;

public final class ShadowActionBinding extends ShadowListBinding {

    /**
     * The title id comes from a different R class than the other four ids. Slots 1 to 5 are filled
     * by id, and slot 0 is the root layout.
     */
    public static final SparseIntArray IDS = new SparseIntArray();

    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 2.
     */
    public long dirtyFlags = -1;

    static {
        IDS.put(R.id.title, 1);
        IDS.put(com.lanreto.live.chat.R.id.recycle_view, 2);
        IDS.put(com.lanreto.live.chat.R.id.action, 3);
        IDS.put(com.lanreto.live.chat.R.id.bg, 4);
        IDS.put(com.lanreto.live.chat.R.id.close, 5);
    }

    public ShadowActionBinding(@NonNull View _root, DataBindingComponent bindingComponent) {
        // The slot count of 6 covers indices 0 to 5.
        this(_root, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, _root, 6, null, IDS));
    }

    private ShadowActionBinding(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Order for the superclass: 3 action, 4 background, 5 close, 2 list, 1 title.
        super(bindingComponent, _root, (ShadowLayout) bindings[3], (View) bindings[4],
                (ImageView) bindings[5], (RecyclerView) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Keyed tag so the binding can be found from the root view.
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
            // Sets bit 2 alone; hasPendingBindings then stays true until executeBindings runs.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (41 == variableId) {
            android.view.View.OnClickListener ClickListener = (android.view.View.OnClickListener) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Clears every flag without touching views.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
