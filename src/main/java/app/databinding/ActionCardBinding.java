/*
 * Binds a card whose button gets its click listener through data binding. The constructor finds
 * the views once, hands them to the base binding, marks everything dirty, and then executeBindings
 * pushes the stored listener onto the button. setVariable sets dirty bit 0x1 and invalidateAll
 * sets 0x2. executeBindings applies the listener when either bit is set, and it reads and clears
 * the flags under the object's lock so that a change arriving at the same time is not lost.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;
import binding.BindingTags;

@SuppressWarnings("unchecked")
public final class ActionCardBinding extends ButtonCardBinding {

    @NonNull
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and slot 1 is the button, which is not in this map; only the
        // container needs an id lookup, and it lands in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
    }

    public long dirtyFlags = -1;

    public ActionCardBinding(@NonNull final View view, @Nullable final DataBindingComponent root) {
        // The 3 is the length of the returned array: root, button and container.
        this(view, root, ViewDataBinding.mapBindings(root, view, 3, null, sViewsWithIds));
    }

    // the views are looked up once and shared by the super call and the tag reset
    private ActionCardBinding(final View view, final DataBindingComponent root, final Object[] bindings) {

        super(root, view, (Button) bindings[1],
            (ConstraintLayout) bindings[2]
        );

        // Clears the layout tags the binding used to locate these views.
        actionButton.setTag(null);
        ((CardView) bindings[0]).setTag(null);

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
            // The 0x2 bit alone still passes the 0x3 mask in executeBindings, so a full
            // invalidation reapplies the current listener, even when that listener is null.
            dirtyFlags = 0x2;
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
        long dirtyFlagsLocal;
        View.OnClickListener clickListenerLocal;

        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            // Snapshot and clear happen under the lock, so a setVariable call after this point
            // sets 0x1 again and gets its own pass.
            dirtyFlags = 0;
        }
        clickListenerLocal = clickListener;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the listener is
        // set; after only setVariable the flags are 0x1, which also passes.
        if ((dirtyFlagsLocal & 0x3) != 0) {
            this.actionButton.setOnClickListener(clickListenerLocal);
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // variable id 41 holds the click listener
        if (41 == variableId) {
            clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            // Tells property observers of this binding that id 41 changed before the rebind runs.
            notifyPropertyChanged(41);
            requestRebind();
        } else {
            // Any other id returns false and leaves the flags untouched.
            return false;
        }
        return true;
    }
}
