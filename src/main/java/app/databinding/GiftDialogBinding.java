package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

import com.lanreto.live.chat.R;

public final class GiftDialogBinding extends BaseTitleBinding {
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slots 1 to 6 follow this order; slot 0 is the root FrameLayout.
        viewIdMap.put(R.id.view_container, 1);
        viewIdMap.put(R.id.view_gift, 2);
        viewIdMap.put(R.id.iv_gift, 3);
        viewIdMap.put(R.id.tv_coins, 4);
        viewIdMap.put(R.id.tv_send, 5);
        viewIdMap.put(R.id.view_close, 6);
    }

    public long pendingFlags;

    public GiftDialogBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 7, null, viewIdMap));
    }

    private GiftDialogBinding(View view, DataBindingComponent component, Object[] objectArray) {
        // 7 slots: the root plus the six mapped ids.
        // views with an id but without a field in the binding
        // These casts will throw if the layout's view types change, even though the views are not
        // kept.
        // Passes coins (4), send (5) and the root (0) in the order the super constructor expects.
        super(component, view, ((TextView)objectArray[4]), ((TextView)objectArray[5]), ((FrameLayout)objectArray[0]));
        ImageView giftIcon = (ImageView) objectArray[3];
        ImageView closeIcon = (ImageView) objectArray[6];
        LinearLayout containerLayout = (LinearLayout) objectArray[1];
        LinearLayout giftLayout = (LinearLayout) objectArray[2];
        // Every bit set so the binding starts dirty; invalidateAll then resets it to 1.
        this.pendingFlags = -1;
        ((FrameLayout)objectArray[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long clearedFlags = 0L;
        synchronized (this) {
            this.pendingFlags = clearedFlags;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for any variable id, although no variable is stored.
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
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
            this.pendingFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
