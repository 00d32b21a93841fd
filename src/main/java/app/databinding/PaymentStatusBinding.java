/*
 * Binds a payment status screen with result, loading, pending and support sections, close and
 * status icons, and texts for amount, time, user id and order id. mapBindings fills 18 slots: slot
 * 0 is the root FrameLayout, and slots 1 to 17 follow sViewsWithIds. The private constructor casts
 * each slot and hands all 17 views to ShowSupportBinding. This class binds no variables, so its
 * flag only tracks whether a rebind is pending.
 */
package app.databinding;

import binding.BindingTags;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.billing.ui.support.ShowSupportView;

public final class PaymentStatusBinding extends ShowSupportBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        // These slot numbers are the indexes the constructor reads, so changing one here means
        // changing the matching cast below.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_pay_status, 2);
        sViewsWithIds.put(R.id.tv_money, 3);
        sViewsWithIds.put(R.id.tv_pay_status, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_user_id, 6);
        sViewsWithIds.put(R.id.tv_order_id, 7);
        sViewsWithIds.put(R.id.layout_ok, 8);
        sViewsWithIds.put(R.id.btn_ok, 9);
        sViewsWithIds.put(R.id.layout_loading, 10);
        sViewsWithIds.put(R.id.iv_loading, 11);
        sViewsWithIds.put(R.id.tv_please_wait, 12);
        sViewsWithIds.put(R.id.layout_pending, 13);
        sViewsWithIds.put(R.id.tv_fail_again_tip, 14);
        sViewsWithIds.put(R.id.btn_refresh, 15);
        sViewsWithIds.put(R.id.tv_custom_service, 16);
        sViewsWithIds.put(R.id.layout_support, 17);
    }

    public PaymentStatusBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private PaymentStatusBinding(View root, DataBindingComponent bindingComponent, Object[] objects) {
        // Arguments are grouped by type rather than by slot: buttons 9 and 15; image views 1, 11
        // and 2; layouts 10, 8 and 13; the support view 17; then text views 16, 14, 3, 7, 4, 12, 5
        // and 6. For example, slot 9 is btn_ok and slot 15 is btn_refresh, so both must be Buttons
        // in the layout.
        super(bindingComponent, root, (Button) objects[9], (Button) objects[15], (ImageView) objects[1], (ImageView) objects[11], (ImageView) objects[2],
                (LinearLayout) objects[10], (LinearLayout) objects[8], (LinearLayout) objects[13], (ShowSupportView) objects[17],
                (TextView) objects[16], (TextView) objects[14], (TextView) objects[3], (TextView) objects[7],
                (TextView)objects[4], (TextView) objects[12], (TextView)objects[5], (TextView) objects[6]);
        FrameLayout frameLayout = (FrameLayout) objects[0];
        frameLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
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
    public boolean onFieldChange(int localFieldId, Object object, int variableId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
