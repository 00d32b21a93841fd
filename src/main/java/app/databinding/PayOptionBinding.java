/*
 * Binds a payment option row. The constructor maps the icon, flag, icons container, coin icon,
 * reward coin text and selection radio button and passes them to the base class. No variables
 * exist, so the binding methods only set and clear a single pending bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class PayOptionBinding extends  RadioItemBinding2 {
    public static final SparseIntArray payIds;
    public long pendingFlags;

    static {
        SparseIntArray array = new SparseIntArray();
        payIds = array;
        // These ids fill slots 1 to 7 of the eight-entry array from mapBindings; slot 0 is the
        // root ConstraintLayout.
        array.put(R.id.im_icon, 1);
        payIds.put(R.id.inner_parent, 2);
        payIds.put(R.id.flag, 3);
        payIds.put(R.id.icons_parent, 4);
        payIds.put(R.id.coins_icon, 5);
        payIds.put(R.id.reward_coin, 6);
        payIds.put(R.id.pay_select, 7);
    }

    public PayOptionBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 8, null, payIds));
    }

    // Receives the views found by mapBindings, indexed as in payIds
    private PayOptionBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(
                component,
                view,
                (ImageView) bindings[5],
                (View) bindings[3],
                (LinearLayout) bindings[4],
                (ImageView) bindings[1],
                (RadioButton) bindings[7],
                (TextView) bindings[6]
        );
        // invalidateAll below overwrites this -1 with 1.
        this.pendingFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);

        // The binding is stored on the root view so it can be retrieved from it.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int id, Object value) {
        // Every id is reported as set, and no value is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Binding only resets the flag, since no expressions are evaluated.
            this.pendingFlags = 0;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets one pending bit and requests a rebind; the next executeBindings clears the bit.
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed.
        return false;
    }
}
