/*
 * Binds a card dialog for unlocking with a gift. It holds a title, a gift row with an image, coin
 * and unlock texts, and a cancel text, and has no variables or expressions. The constructor maps
 * seven slots through viewIds and passes six to the superclass in its own order, starting with the
 * cancel text in slot 6. A pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import binding.BindingTags;

import com.lanreto.live.chat.R;

public final class UnlockGiftDialogBinding extends InfoBaseBinding {

    public static final SparseIntArray viewIds;
    /**
     * Every bit stays set until the constructor's invalidateAll sets 1.
     */
    public long dirtyFlags = -1;

    public UnlockGiftDialogBinding(View root, DataBindingComponent bindingComponent) {
        // Seven slots are enough for slot 6, the highest in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    // Receives the views mapped before the superclass is constructed.
    private UnlockGiftDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in as 6, 3, 4, 5, 1, 2: the cancel text, gift image, coin text, unlock text,
        // title text and gift row.
        super(bindingComponent, root, (TextView) bindings[6], (ImageView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[1], (LinearLayout) bindings[2]);
        final CardView view0 = (CardView) bindings[0];
        view0.setTag(null);
        // Lets code holding the root view get this binding back.
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int index, Object variable) {
        // Every variable id is accepted and ignored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing to bind; the pass only clears the flags.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private static final SparseIntArray buildViewIds() {
        final SparseIntArray result = new SparseIntArray();
        // Each slot here must match the cast at that index in the private constructor; for
        // example, slot 2 is cast to LinearLayout.
        result.put(R.id.tv_unlock_title, 1);
        result.put(R.id.view_gift, 2);
        result.put(R.id.iv_gift, 3);
        result.put(R.id.tv_coins, 4);
        result.put(R.id.tv_unlock, 5);
        result.put(R.id.cancel, 6);
        return result;
    }

    static {viewIds = buildViewIds();}
}
