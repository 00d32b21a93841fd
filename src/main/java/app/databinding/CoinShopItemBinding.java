/*
 * Binds a coin shop item layout to fixed view fields, with no bound data. The constructor maps
 * nine view slots from the layout, hands six of them to the superclass and marks the binding
 * dirty. executeBindings then only clears dirtyFlags, so a binding pass does no view work. These
 * calls share dirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

import com.lanreto.live.chat.R;

public final class CoinShopItemBinding extends ProfileFooterBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the eight ids fill slots 1 to 8.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts at -1L, but the constructor's invalidateAll call resets it to 1L before any binding
     * pass runs.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.background, 1);
        VIEW_IDS.put(R.id.best_offer_bg, 2);
        VIEW_IDS.put(R.id.top_title, 3);
        VIEW_IDS.put(R.id.coins_num, 4);
        VIEW_IDS.put(R.id.coin_reward, 5);
        VIEW_IDS.put(R.id.item_discount, 6);
        VIEW_IDS.put(R.id.coin_price, 7);
        VIEW_IDS.put(R.id.item_coin, 8);
    }

    public CoinShopItemBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, VIEW_IDS));
    }

    private CoinShopItemBinding(DataBindingComponent component, View view, Object[] objects) {
        // Slots go in the order the superclass constructor takes them, not in slot order. A view
        // of the wrong type fails here with a ClassCastException.
        super(component, view, (View) objects[1], (TextView) objects[7], (TextView) objects[5],
                (TextView) objects[4], (TextView) objects[6], (TextView) objects[3]);
        // only check the view types
        ImageView bestOfferBg = (ImageView) objects[2];
        ImageView itemCoin = (ImageView) objects[8];
        ((ConstraintLayout) objects[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
        return false;
    }
}
