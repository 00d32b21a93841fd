/*
 * Observer for PaymentResultDialog's pending countdown. It stores its subscription on the dialog
 * so cancelPolling can stop it, writes the seconds left onto the refresh button, and on completion
 * switches the dialog to its retry state.
 */
package payment.dialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import com.lanreto.live.chat.R;

public final class PollingSubscriber implements Observer {
    public final PaymentResultDialog owner;

    public PollingSubscriber(PaymentResultDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        int defaultStyle = PaymentResultDialog.DEFAULT_STYLE;
        this.owner.showRetryState();
    }

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void onNext(Object value) {
        Long secondsLeft = (Long) value;
        PaymentResultDialog dialog = this.owner;
        // Shows the value less one; a value of 6 renders as "(5s)".
        dialog.binding.secondaryButton.setText(this.owner.getString(R.string.refresh_purchase_status) + " (" + (secondsLeft - 1L) + "s)");
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.owner.disposable = disposable;
    }
}
