/*
 * Binds a frame layout holding background, coin-purchase and VIP-subscription views, and has no
 * variables or expressions to apply. The constructor maps ten slots through viewIds, passes six of
 * them to the superclass, tags the root and requests a first pass. executeBindings only clears the
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import binding.BindingTags;

import com.lanreto.live.chat.R;

public final class CoinsVipBinding extends RelativeRowBinding {

    public static final SparseIntArray viewIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll leaves it at 1 until the first
     * pass clears it.
     */
    public long dirtyFlags = -1;

    public CoinsVipBinding(View root, DataBindingComponent bindingComponent) {
        // Ten slots cover indexes 0 to 9; 9 is the highest slot in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    // Receives the views mapped before the superclass is constructed.
    private CoinsVipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets slots in its own parameter order: the background image (slot 1), the
        // buy row (4), the VIP row (7), then the text views in slots 3, 6 and 9.
        super(bindingComponent, root, (ImageView) bindings[1], (RelativeLayout) bindings[4], (LinearLayout) bindings[7],
                (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[9]);
        final FrameLayout view0 = (FrameLayout) bindings[0];
        // Clears the root's tag now that mapping has found it.
        view0.setTag(null);
        // Lets code holding the root view look up this binding.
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
        // Accepts every variable id and ignores the value, so callers always see success.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass only clears the flags, which makes hasPendingBindings
            // return false.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never reports a change.
        return false;
    }

    /**
     * Maps view ids to slots; moving an id to another slot means changing the matching cast in the
     * private constructor.
     */
    private static final SparseIntArray buildViewIds() {
        final SparseIntArray result = new SparseIntArray();
        result.put(R.id.iv_bg, 1);
        result.put(R.id.lock, 2);
        // This id comes from the net.garrimex R class rather than the app's, so both must define it.
        result.put(net.garrimex.R.id.text, 3);
        result.put(R.id.ll_buy, 4);
        result.put(R.id.iv_coins, 5);
        result.put(R.id.tv_coins, 6);
        result.put(R.id.ll_subscribe_vip, 7);
        result.put(R.id.iv_vip, 8);
        result.put(R.id.tv_vip, 9);
        return result;
    }

    static {viewIds = buildViewIds();}
}
