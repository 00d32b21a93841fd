/*
 * Bottom sheet that polls the server for an order's status while a payment is pending.
 * onCreateView needs an orderId in the arguments, records the start time and schedules a check at
 * once. Each check waits its delay, then runs the request built from the arguments, and the
 * outcome goes to handleResult. On success, handleResult shows the success view and passes the
 * result on. Otherwise it schedules another check five seconds later, moving to the second stage
 * and its buttons once the timeout has passed. Dismissal logs how long the sheet was open and
 * finishes the host activity.
 */
package payment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.mediarouter.media.StatusConsumers;

import io.reactivex.disposables.CompositeDisposable;
import app.databinding.ButtonDialogBinding2;
import io.reactivex.Observable;
import app.remote.ShareInfoMapper;
import app.payment.intent.PaymentIntentHelper;

import app.ui.click.ClickDispatcher;

import com.google.android.material.textfield.ClickCommands;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.billing.ui.intent.BillingClickListener;
import com.lanreto.livechat.module.billing.util.RechargeResultManager;
import com.lanreto.livechat.utility.UIHelper;

import analytics.EventLogger;
import app.remote.RequestHelper;
import io.reactivex.internal.observers.LambdaObserver;
import params.EventParams;

import java.util.concurrent.TimeUnit;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.fragment.app.FragmentTransaction;

public class PendingPaymentDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_STYLE;
    public ButtonDialogBinding2 binding;
    /**
     * Zero means onCreateView never reached the first check, so onDismiss skips the duration
     * event.
     */
    public long startTimeMillis = 0L;
    /**
     * Ensures the timeout event is sent only once, though handleResult keeps running after the
     * timeout.
     */
    public boolean timeoutLogged = false;
    /**
     * Read from pendingTimeOut, defaulting to 30.
     */
    public int timeoutSeconds;
    /**
     * The arguments bundle. handleResult also writes the latest result and message into it, and
     * onSaveInstanceState saves it.
     */
    public Bundle args;
    /**
     * Holds every scheduled check so onDestroy can cancel the ones still pending.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * An empty or null orderId schedules nothing. The argument map is built now, when the chain is
     * assembled, not when the delay fires.
     */
    public final void scheduleStatusCheck(int delaySeconds, String orderId, String stage) {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }

        LambdaObserver d = RequestHelper.subscribe(Observable.just(new Object())
                .delay(delaySeconds, TimeUnit.SECONDS)
                .flatMap(new ShareInfoMapper(PaymentIntentHelper.bundleToMap(args), 1)),
                new OrderStatusConsumer(this, stage),
                new StatusConsumers(2, this, stage));
        disposables.add(d);
    }

    @Override
    public final void dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Records the outcome in args before branching. For example, with timeoutSeconds 30, a
     * non-success at 12s stays in stage 1 and retries in 5s; at 31s it shows the button layout,
     * logs the timeout once, and retries in stage 2.
     */
    public final void handleResult(String result, String msg) {
        args.putString("extra_result", result);
        args.putString("extra_msg", msg);
        if (TextUtils.equals("success", result)) {
            RechargeResultManager.getInstance().sendRechargeResult(args);
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.buttonLayout.setVisibility(View.GONE);
            binding.closeIcon.setVisibility(View.GONE);
            binding.titleText.setText(R.string.payment_successful);
            EventLogger.logUpiPaymentSuccessfulDialogShow(args);
        } else {
            // abs keeps the elapsed time non-negative if the wall clock has moved back.
            long elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(Math.abs(System.currentTimeMillis() - startTimeMillis));
            String stage;
            if (elapsedSeconds >= timeoutSeconds) {
                binding.footerLayout.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.GONE);
                binding.buttonLayout.setVisibility(View.VISIBLE);
                binding.closeIcon.setVisibility(View.GONE);
                if (!timeoutLogged) {
                    timeoutLogged = true;
                    EventParams params = EventLogger.createParams();
                    params.putAll(EventLogger.bundleParams(args));
                    EventLogger.sendEvent("event_upi_payment_polling_timeout_show", params);
                }
                stage = "PaymentPendingStage2";
            } else {
                stage = "PaymentPendingStage1";
            }
            // Both stages keep polling every five seconds; only the stage label and the layout
            // differ.
            scheduleStatusCheck(5, args.getString("orderId"), stage);
        }
    }

    /**
     * With no arguments or an empty orderId, the sheet dismisses itself and returns no view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean isValidArgs = false;
        if (getArguments() != null) {
            args = getArguments();
            if (!TextUtils.isEmpty(getArguments().getString("orderId"))) {
                timeoutSeconds = getArguments().getInt("pendingTimeOut", 30);
                isValidArgs = true;
            }
        }
        if (!isValidArgs) {
            dismissAllowingStateLoss();
            return null;
        }

        binding = (ButtonDialogBinding2) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_payment_pending, null, false);
        binding.closeIcon.setOnClickListener(new ClickDispatcher(this, 1));
        binding.confirmButton.setOnClickListener(new ClickCommands(this, 2));
        binding.cancelButton.setOnClickListener(new BillingClickListener(this, 2));

        binding.footerLayout.setVisibility(View.GONE);
        binding.buttonLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.titleText.setText(R.string.processing_payment);
        binding.closeIcon.setVisibility(View.VISIBLE);

        // Set just before the first check, which runs with no delay.
        startTimeMillis = System.currentTimeMillis();
        scheduleStatusCheck(0, args.getString("orderId"), "PaymentPendingStage1");

        return binding.getRoot();
    }

    /**
     * Disposing cancels checks still waiting on their delay.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        disposables.dispose();
        disposables.clear();
    }

    /**
     * Logs the open duration in whole seconds along with the payment arguments, then finishes the
     * host activity when UIHelper reports it usable.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {

        super.onDismiss(dialog);

        if (startTimeMillis != 0L && args != null) {
            long elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(Math.abs(System.currentTimeMillis() - startTimeMillis));
            EventParams params = EventLogger.createParams();
            params.putAll(EventLogger.bundleParams(args));
            params.put("duration", String.valueOf(elapsedSeconds));
            EventLogger.sendEvent("event_upi_payment_polling_dialog_close", params);
        }

        if (UIHelper.isValidActivity(this.getActivity())) {
            this.getActivity().finish();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Copies args, including any recorded result, into the saved state.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putAll(args);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * If a normal show throws IllegalStateException, the fragment is added with
     * commitAllowingStateLoss instead, unless it is already added.
     */
    @Override
    public final void show(FragmentManager fm, String tag) {
        try {
            super.show(fm, tag);
        } catch (IllegalStateException e) {
            if (!this.isAdded()) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
            }
        }
    }

    static {
        DEFAULT_STYLE = 0;
    }
}
