/*
 * Binds a card layout with two buttons, a RecyclerView and a description text, where both buttons
 * share one click listener. setVariable stores the listener for id 41 and sets bit 1 of dirtyFlag.
 * invalidateAll, also run from the constructor, sets the flag to 2. executeBindings takes and
 * clears the flag under the lock, then attaches the same listener to both buttons when either bit
 * is set. A handler must therefore tell the buttons apart by the view it receives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class ListCardBinding extends ListActionsBinding {
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlag = -1;

    public ListCardBinding(View root, DataBindingComponent component) {
        this(root, component, mapBindings(component, root, 6, null, idMap));
    }

    private ListCardBinding(View root, DataBindingComponent component, Object[] bindings) {
        // The parent receives both buttons (slots 1 and 2), then the list in slot 5 before the
        // description in slot 4.
        super(component, root, (Button) bindings[1], (Button) bindings[2], (RecyclerView) bindings[5], (TextView) bindings[4]);
        CardView card = (CardView) bindings[3];
        // The buttons and slot 0 have no entries in idMap, so mapBindings finds them by their
        // tags. Those tags are cleared here.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int localField, Object obj) {
        boolean result = false;
        // Any id other than 41 returns false and leaves the flag unchanged.
        if (41 == localField) {
            this.clickListener = (View.OnClickListener) obj;
            synchronized (this) {
                this.dirtyFlag |= 1;
            }
            notifyPropertyChanged(41);
            requestRebind();
            result = true;
        }
        return result;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlag;
            this.dirtyFlag = 0;
        }
        View.OnClickListener onClickListener = this.clickListener;
        // Example: setVariable(41, l) leaves j at 1, and 1 & 3 = 1, so l is set on both
        // firstButton and secondButton.
        if ((j & 3) != 0) {
            this.firstButton.setOnClickListener(onClickListener);
            this.secondButton.setOnClickListener(onClickListener);
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlag != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bit 1 with 2. Mask 3 still catches it, so both buttons are
            // rebound.
            this.dirtyFlag = 2;
        }
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    static {
        // Only slots 3 to 5 are mapped by id, and mapBindings is given 6 so the array reaches slot
        // 5.
        idMap.put(R.id.card, 3);
        idMap.put(R.id.tv_desc, 4);
        idMap.put(R.id.rv_list, 5);
    }
}
