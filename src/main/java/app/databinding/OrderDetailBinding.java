/*
 * Binds an order detail screen, with an action bar, a back icon, a delete button and rows of
 * labels and point values, without any variables. The constructor maps 25 slots through viewIdMap,
 * passes sixteen of the views to BaseOrderDetailBinding and casts the rest locally, then tags the
 * root and invalidates. invalidateAll sets pendingFlags to 1 and requests a rebind;
 * executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

import net.garrimex.R;

public final class OrderDetailBinding extends BaseOrderDetailBinding {
    /**
     * Assigns slots 1 to 24; slot 0, the root, has no entry.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // This id comes from the net.garrimex R class, unlike every other id in the map.
        viewIdMap.put(R.id.action_bar, 1);
        // The remaining ids use the fully qualified app R class, because the unqualified R here
        // refers to the imported net.garrimex.R.
        viewIdMap.put(com.lanreto.live.chat.R.id.iv_back, 2);
        viewIdMap.put(com.lanreto.live.chat.R.id.tv_1, 3);
        viewIdMap.put(com.lanreto.live.chat.R.id.cl_info_1, 4);
        viewIdMap.put(com.lanreto.live.chat.R.id.tv_id, 5);
        viewIdMap.put(com.lanreto.live.chat.R.id.tv_coins, 6);
        viewIdMap.put(com.lanreto.live.chat.R.id.iv_coins, 7);
        viewIdMap.put(com.lanreto.live.chat.R.id.tv_coins_count, 8);
        viewIdMap.put(com.lanreto.live.chat.R.id.tv_2, 9);
        viewIdMap.put(com.lanreto.live.chat.R.id.cl_info_2, 10);
        viewIdMap.put(com.lanreto.live.chat.R.id.ll_info_1, 11);
        viewIdMap.put(com.lanreto.live.chat.R.id.tv_point_1, 12);
        viewIdMap.put(com.lanreto.live.chat.R.id.tv_4, 13);
        viewIdMap.put(com.lanreto.live.chat.R.id.ll_info_2, 14);
        viewIdMap.put(com.lanreto.live.chat.R.id.tv_point_2, 15);
        viewIdMap.put(com.lanreto.live.chat.R.id.tv_5, 16);
        viewIdMap.put(com.lanreto.live.chat.R.id.ll_info_3, 17);
        viewIdMap.put(com.lanreto.live.chat.R.id.tv_point_3, 18);
        viewIdMap.put(com.lanreto.live.chat.R.id.tv_6, 19);
        viewIdMap.put(com.lanreto.live.chat.R.id.ll_info_4, 20);
        viewIdMap.put(com.lanreto.live.chat.R.id.tv_point_4, 21);
        viewIdMap.put(com.lanreto.live.chat.R.id.tv_7, 22);
        viewIdMap.put(com.lanreto.live.chat.R.id.cl_bottom, 23);
        viewIdMap.put(com.lanreto.live.chat.R.id.btn_delete, 24);
    }

    public long pendingFlags;

    public OrderDetailBinding(View view, DataBindingComponent component) {
        // The count must be the largest slot in viewIdMap plus one: the last id maps to 24, so 25
        // slots, or slot 24 would fall outside the array.
        this(view, component, ViewDataBinding.mapBindings(component, view, 25, null, viewIdMap));
    }

    private OrderDetailBinding(View view, DataBindingComponent component, Object[] objectArray) {
        // 25 slots: the root plus the 24 mapped ids.
        // views with an id but without a field in the binding
        // Arguments are not in slot order. For example, delete (24) comes second and the back icon
        // (2) third, so reordering either side breaks the casts.
        super(component, view, ((ConstraintLayout) objectArray[1]), ((TextView) objectArray[24]), ((ImageView) objectArray[2]), ((TextView) objectArray[3]), ((TextView) objectArray[9]), ((TextView) objectArray[13]), ((TextView) objectArray[16]), ((TextView) objectArray[19]), ((TextView) objectArray[22]), ((TextView) objectArray[6]), ((TextView) objectArray[8]), ((TextView) objectArray[5]), ((TextView) objectArray[12]), ((TextView) objectArray[15]), ((TextView) objectArray[18]), ((TextView) objectArray[21]));
        // These casts throw ClassCastException if the layout changes a view's type, even though
        // the results are not kept as fields.
        ConstraintLayout bottomLayout = (ConstraintLayout) objectArray[23];
        ConstraintLayout firstInfoLayout = (ConstraintLayout) objectArray[4];
        ConstraintLayout secondInfoLayout = (ConstraintLayout) objectArray[10];
        ImageView coinsIcon = (ImageView) objectArray[7];
        LinearLayout firstInfoRow = (LinearLayout) objectArray[11];
        LinearLayout secondInfoRow = (LinearLayout) objectArray[14];
        LinearLayout thirdInfoRow = (LinearLayout) objectArray[17];
        LinearLayout fourthInfoRow = (LinearLayout) objectArray[20];
        // Starts with all bits set; invalidateAll replaces this with 1.
        this.pendingFlags = -1;
        ((ConstraintLayout) objectArray[0]).setTag(null);
        // Storing the binding on the root under BindingTags.dataBinding means a lookup from that
        // view returns this instance.
        view.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No view is written here; the method only resets pendingFlags to 0.
        long clearedFlags = 0L;
        synchronized (this) {
            this.pendingFlags = clearedFlags;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any variable id is reported as handled, and nothing is stored.
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        // The read shares the lock that invalidateAll and executeBindings use when writing
        // pendingFlags.
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // After construction this is the only nonzero value assigned, so hasPendingBindings
            // stays true from here until executeBindings clears it.
            this.pendingFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
