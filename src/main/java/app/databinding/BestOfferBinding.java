/*
 * Binds a ConstraintLayout offer card whose five child views are all found by ID. Two text views
 * go to the base class, coin price first and top text second. The background, coins number and
 * coin images are only cast here. No variable is bound: setVariable accepts any ID, invalidateAll
 * sets bit 1, and executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class BestOfferBinding extends TwoTextBinding6 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public BestOfferBinding(View view, DataBindingComponent bindingComponent) {
        // Six slots: the root at 0 plus the five IDs registered in sViewsWithIds.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private BestOfferBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The argument order differs from the slot order: slot 4 (coin_price) is passed before
        // slot 2 (top_text).
        super(bindingComponent, view, (TextView) bindings[4], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        // Casting these slots checks the view types in the layout; a mismatch throws
        // ClassCastException during construction.
        ImageView bestOfferBg = (ImageView) bindings[1];
        ImageView coinsNum = (ImageView) bindings[3];
        ImageView itemCoin = (ImageView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        // Leaves a rebind pending right after construction.
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.best_offer_bg, 1);
        sViewsWithIds.put(R.id.top_text, 2);
        sViewsWithIds.put(R.id.coins_num, 3);
        sViewsWithIds.put(R.id.coin_price, 4);
        sViewsWithIds.put(R.id.item_coin, 5);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Returns true for every ID, so a caller cannot tell an unknown variable from a handled
        // one.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
