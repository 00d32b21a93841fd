/*
 * Wires a coins panel whose views take no data. The constructor maps ten slots, hands six of them
 * to InfoBinding as typed views, and calls invalidateAll. No variable is stored, so the dirty flag
 * only records that a rebind was requested. invalidateAll sets it to 1, hasPendingBindings reports
 * true while it is nonzero, and executeBindings clears it to 0 without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;

import binding.BindingTags;

/**
 * Binding for a coins panel; the root layout itself is passed to the parent as infoContainer.
 */
public final class CoinsBinding extends InfoBinding {
    /**
     * Slot number for each view id. Slots 1 to 9 are named here, and mapBindings is asked for 10,
     * which leaves slot 0 unnamed in this map.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    /**
     * Starts at -1, so a rebind counts as pending from the start. The constructor then sets it to
     * 1 through invalidateAll.
     */
    public long dirtyFlag = -1;

    public CoinsBinding(View root, DataBindingComponent component) {
        this(root, component, mapBindings(component, root, 10, null, idMap));
    }

    private CoinsBinding(View root, DataBindingComponent component, Object[] bindings) {
        // Slot 0 goes to the parent as a view field, so clearing its tag below goes through
        // infoContainer.
        super(component, root, (TextView) bindings[9], (ConstraintLayout) bindings[0], (TextView) bindings[8],
                (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[7]);
        LinearLayout coinsParent = (LinearLayout) bindings[3];
        ImageView coinsIcon = (ImageView) bindings[2];
        ImageView coinsBackground = (ImageView) bindings[1];
        Space space = (Space) bindings[5];
        this.infoContainer.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int localField, Object obj) {
        // Reports true for any id but stores nothing, since executeBindings reads no variable.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Only clears the flag. After this call hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized (this) {
            this.dirtyFlag = 0;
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
            // Any nonzero value would serve, because no code here tests individual bits of the
            // flag.
            this.dirtyFlag = 1;
        }
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    static {
        // Slot numbers must stay below the 10 passed to mapBindings, and the constructor's casts
        // depend on each one.
        idMap.put(R.id.iv_coins_bg, 1);
        idMap.put(R.id.iv_coins, 2);
        idMap.put(R.id.coins_parent, 3);
        idMap.put(R.id.tv_coins_des, 4);
        idMap.put(R.id.space, 5);
        idMap.put(R.id.tv_coins, 6);
        idMap.put(R.id.tv_title, 7);
        idMap.put(R.id.get_title, 8);
        idMap.put(R.id.btn_match, 9);
    }
}
