/*
 * RxJava Consumer dispatching on kind. Case 2 reschedules a PendingPaymentDialog's order check
 * when the check errors, and case 3 logs the emitted relation. Only case 3 reads the emitted item.
 */
package androidx.mediarouter.media;

import android.util.Log;

import payment.dialog.PendingPaymentDialog;

/**
 * The app's stream handlers, one case per caller (io.reactivex Consumer).
 */
@SuppressWarnings("rawtypes")
public final class StatusConsumers implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Object b;
    public final Object c;

    public StatusConsumers(int kind, Object target, Object arg) {
        this.kind = kind;
        this.b = target;
        this.c = arg;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 2: {
                // The order status check failed: polling goes on at the same stage.
                PendingPaymentDialog dialog = (PendingPaymentDialog) b;
                // Without arguments there is no order id, so polling stops instead of being
                // rescheduled.
                if (dialog.getArguments() != null) {
                    // The order id comes from the dialog's arguments, and c supplies the other
                    // string.
                    dialog.scheduleStatusCheck(5, dialog.getArguments().getString("orderId"), (String) c);
                }
                return;
            }
            case 3:
                // The relation with the user who rejected the call.
                Log.i("StatusConsumers", "relation with " + c + ": " + o);
                return;
            default:
                throw new IllegalStateException("StatusConsumers: no handler for case " + kind);
        }
    }
}
