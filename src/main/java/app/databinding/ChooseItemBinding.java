/*
 * Binds a layout in which one container view carries a click handler. The constructor maps three
 * slots and passes the image, container and text views to IconActionBinding. It then calls
 * invalidateAll, so the first executeBindings sets the listener. setVariable stores a new handler
 * and sets bit 1 of dirtyFlag, and invalidateAll sets it to 2. executeBindings reads and clears
 * the flag under the lock, then reassigns the listener when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class ChooseItemBinding extends IconActionBinding {
    /**
     * Maps layout view ids to slots of the array mapBindings fills. Slot 0 has no entry here.
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    /**
     * Starts at -1, so hasPendingBindings reports true before any bind. The constructor's
     * invalidateAll then replaces it with 2.
     */
    public long dirtyFlag = -1;

    public ChooseItemBinding(View root, DataBindingComponent component) {
        this(root, component, mapBindings(component, root, 3, null, idMap));
    }

    private ChooseItemBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
        this.actionContainer.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int localField, Object obj) {
        boolean result = false;
        // Only id 41 is handled. Any other id returns false and leaves the flag unchanged.
        if (41 == localField) {
            this.clickHandler = (View.OnClickListener) obj;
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
        View.OnClickListener onClickListener = this.clickHandler;
        // Mask 3 covers bit 1 from setVariable and bit 2 from invalidateAll. For example, after
        // construction j is 2 and 2 & 3 = 2, so the listener is set.
        if ((j & 3) != 0) {
            this.actionContainer.setOnClickListener(onClickListener);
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
            // Assigns rather than ORs, so a pending bit 1 is replaced by 2. Both values fall under
            // mask 3, so the listener is still rebound.
            this.dirtyFlag = 2;
        }
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int i) {
        return false;
    }

    static {
        idMap.put(R.id.choose, 1);
        idMap.put(net.garrimex.R.id.text, 2);
    }
}
