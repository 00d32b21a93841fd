/*
 * Disposes every subscription the owning controller holds when the loading dialog is cancelled;
 * emptying the list afterwards lets later payment attempts add fresh subscriptions.
 */
package app.billing;

import android.content.DialogInterface;

import java.util.ArrayList;
import io.reactivex.disposables.Disposable;

/**
 * Disposes pending subscriptions when the loading dialog is cancelled.
 */
public final class CancelHandler implements DialogInterface.OnCancelListener {
    public final PaymentController owner;
    public CancelHandler(PaymentController owner) { this.owner = owner; }
    @Override public final void onCancel(DialogInterface dialog) {
        ArrayList disposables = owner.disposables;
        for (Disposable d : (ArrayList<Disposable>) disposables) {
            d.dispose();
        }
        disposables.clear();
    }
}
