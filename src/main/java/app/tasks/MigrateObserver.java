package app.tasks;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.lanreto.live.chat.R;

import app.databinding.LoadingBinding;
import io.reactivex.functions.Consumer;
import account.SessionManager;
import analytics.EventLogger;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentVerifyResponse;
import com.lanreto.livechat.module.billing.ui.intent.IntentPaymentActivity;
import payment.dialog.PendingPaymentDialog;

/**
 * Observer shared by several screens and chosen by kind: 5 is the migrate dialog's migrate-code
 * observer (MiMigrateDialogActivity): with a code the migrate button is enabled, without one the
 * warning shows and the button stays off; 1 is the intent payment's failed order creation; 2 is
 * the pending payment dialog's order status.
 */
public final class MigrateObserver implements Observer<Object>, Consumer<Object> {
    public final int kind;
    public final Object owner;
    public final Object target;

    public MigrateObserver(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 5: {
                LoadingBinding binding = (LoadingBinding) target;
                boolean hasCode = !TextUtils.isEmpty((String) value);
                binding.progressBar.setVisibility(View.GONE);
                binding.titleText.setVisibility(hasCode ? View.GONE : View.VISIBLE);
                binding.contentLayout.setEnabled(hasCode);
                binding.contentLayout.setBackgroundResource(hasCode ? R.drawable.upgrade_btn_bg : R.drawable.upgrade_btn_bg_normal);
                return;
            }
            case 1: {
                // The order could not be created: logged with the payment's bundle, then the
                // failure screen.
                IntentPaymentActivity activity = (IntentPaymentActivity) owner;
                Bundle bundle = (Bundle) target;
                EventLogger.logPaymentCreateOrderResult("failed", "create order failed", bundle, String.valueOf(value));
                activity.showCreateOrderFailed();
                return;
            }
            case 2: {
                // The order's status: a paid order ends the pending dialog, anything else keeps it
                // polling at the same stage.
                PendingPaymentDialog dialog = (PendingPaymentDialog) owner;
                VCProto$PaymentVerifyResponse response = (VCProto$PaymentVerifyResponse) value;
                if (response != null && response.resultCode == 1 && TextUtils.equals(response.message, "TXN_SUCCESS")) {
                    SessionManager.getInstance().applyAccountInfo(response.accountInfo);
                    dialog.handleResult("success", "success");
                } else {
                    dialog.handleResult("pending", (String) target);
                }
                return;
            }
            default:
                throw new IllegalStateException("MigrateObserver: no observer for kind " + kind);
        }
    }

    @Override
    public void accept(Object value) {
        onChanged(value);
    }
}
