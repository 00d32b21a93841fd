/*
 * Full-screen dialog that shows a payment's outcome and, while the outcome is pending, keeps
 * asking the host for fresh status. onCreate reads the order and the result string from the
 * arguments. onCreateView wires the buttons and starts a 30-second Handler chain. Each onStart
 * calls bindResult, which fills in the order fields and draws the success, pending or failure
 * state. While the result is pending, a six-second countdown ends in showRetryState, which shows a
 * spinner and requests the status again. cancelPolling stops both the countdown and the Handler
 * chain, and dismissing the dialog also finishes the host activity.
 */
package payment.dialog;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import androidx.core.content.ContextCompat;
import io.reactivex.disposables.Disposable;
import app.databinding.ShowSupportBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import operators.ObservableSubscriber;

import com.facebook.login.ClickHandlers;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$OrderDetail;
import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreClickListener;
import com.lanreto.livechat.module.billing.ui.intent.BillingClickListener;
import com.lanreto.livechat.module.billing.ui.intent.OrderDialogListener;
import com.lanreto.livechat.utility.UIHelper;
import com.lanreto.livechat.utility.ContentObserverManager;

import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import io.reactivex.schedulers.Schedulers;
import androidx.fragment.app.FragmentTransaction;

public class PaymentResultDialog extends AppCompatDialogFragment implements Handler.Callback {
    public static final int DEFAULT_STYLE;
    public ShowSupportBinding binding;
    /**
     * Stays null when the arguments carry no order_detail, and then bindResult leaves the order
     * fields untouched.
     */
    public VCProto$OrderDetail orderDetail = null;
    /**
     * "success" and "pending" pick their own states; null or any other value is drawn as a
     * failure.
     */
    public String result;
    public Listener listener;
    public Animation loadingAnimation;
    /**
     * Built on the main looper with this as its callback, so handleMessage runs on the UI thread;
     * cancelPolling sets it to null for good.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), this);
    /**
     * Filled in by PollingSubscriber.onSubscribe, so cancelPolling and the next pending bind can
     * dispose the running countdown.
     */
    public Disposable disposable;

    /**
     * dialog回调接口
     */
    public interface Listener {
    }

    /**
     * Does nothing until onCreateView has set binding. The order fields are written first, then
     * one of three layouts is shown according to result.
     */
    public final void bindResult() {
        if (this.binding != null) {

            if (this.orderDetail != null) {
                // productDesc goes to Currency.getInstance as an ISO 4217 code, and an unknown
                // code throws IllegalArgumentException; remark fills the amount slot of
                // payment_amount.
                if (!TextUtils.isEmpty(this.orderDetail.productDesc)) {
                    this.binding.thirdText.setText(this.getString(R.string.payment_amount,
                            new Object[]{Currency.getInstance(this.orderDetail.productDesc).getSymbol(), this.orderDetail.remark}));
                }

                // The amount field is treated as epoch milliseconds and formatted with the default
                // locale as day-month-year time.
                this.binding.seventhText.setText(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date(this.orderDetail.amount)));
                this.binding.eighthText.setText(String.valueOf(this.orderDetail.orderType));
                this.binding.fourthText.setText(this.orderDetail.orderId);
            }

            // Clears the spinner and retry layout left by showRetryState before the new outcome is
            // drawn.
            if (this.binding != null) {
                this.binding.secondImage.clearAnimation();
                this.binding.secondImage.setVisibility(View.INVISIBLE);
                this.binding.firstLayout.setVisibility(View.GONE);
            }

            // Calling equals on the literal keeps a null result from throwing; null falls through
            // to the failure branch.
            if ("success".equals(this.result)) {
                // A final outcome stops both the countdown and the 30-second Handler chain.
                this.cancelPolling();
                if (this.binding != null) {
                    this.binding.firstLayout.setVisibility(View.GONE);
                    this.binding.thirdLayout.setVisibility(View.GONE);
                    this.binding.secondLayout.setVisibility(View.VISIBLE);
                    this.binding.thirdImage.setBackgroundResource(R.drawable.ic_payment_successful);
                    this.binding.fifthText.setTextColor(this.getResources().getColor(R.color.c_FF7ED321));
                    this.binding.fifthText.setText(this.getString(R.string.payment_success));
                    // getContext is null once the fragment is detached, so the button restyle is
                    // skipped in that case.
                    if (this.isAdded() && this.getContext() != null) {
                        this.binding.primaryButton.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.bg_btn_billing_payment_selector));
                        this.binding.primaryButton.setTextColor(ContextCompat.getColor(this.getContext(), R.color.white));
                    }

                    this.binding.primaryButton.setVisibility(View.VISIBLE);
                }
            } else if ("pending".equals(this.result)) {
                if (this.binding != null) {
                    this.binding.secondLayout.setVisibility(View.GONE);
                    this.binding.firstLayout.setVisibility(View.GONE);
                    this.binding.thirdLayout.setVisibility(View.VISIBLE);
                    this.binding.thirdImage.setBackgroundResource(R.drawable.ic_payment_waiting);
                    this.binding.fifthText.setTextColor(this.getResources().getColor(R.color.c_FFFFBB00));
                    this.binding.fifthText.setText(this.getString(R.string.payment_pending));
                    this.binding.secondaryButton.setVisibility(View.VISIBLE);
                    // Drops any earlier countdown so a repeated bind does not run two timers.
                    // PollingSubscriber then stores the new subscription, updates the button text,
                    // and calls showRetryState when the timer completes.
                    UIHelper.dispose(this.disposable);
                    // six second countdown shown on the refresh button, then the order is queried again
                    new ObservableSubscriber<>(Observable.timer(6L, TimeUnit.SECONDS), new CountdownMapper()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PollingSubscriber(this));
                }
            } else {
                // Failure also stops polling; the primary button below is styled as a refresh
                // button instead of the success style.
                this.cancelPolling();
                if (this.binding != null) {
                    this.binding.firstLayout.setVisibility(View.GONE);
                    this.binding.thirdLayout.setVisibility(View.GONE);
                    this.binding.secondLayout.setVisibility(View.VISIBLE);
                    this.binding.thirdImage.setBackgroundResource(R.drawable.ic_payment_failed);
                    this.binding.fifthText.setTextColor(this.getResources().getColor(R.color.c_FFFE6555));
                    this.binding.fifthText.setText(this.getString(R.string.payment_fail));
                    if (this.isAdded() && this.getContext() != null) {
                        this.binding.primaryButton.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.bg_payment_refresh_selector));
                        this.binding.primaryButton.setTextColor(ContextCompat.getColor(this.getContext(), R.color.c_FFFFAD5C));
                    }

                    this.binding.primaryButton.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Clears the listener first so no further status request reaches the activity. Any exception
     * from dismissing is swallowed.
     */
    @Override
    public final void dismissAllowingStateLoss() {
        try {
            this.listener = null;
            this.cancelPolling();
            if (this.binding != null) {
                this.binding.secondImage.clearAnimation();
            }
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
        }

    }

    /**
     * Disposes the countdown, removes every queued Handler message, then drops the Handler.
     * Nothing in this class creates a new one.
     */
    public final void cancelPolling() {
        UIHelper.dispose(this.disposable);
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages((Object) null);
        }

        this.handler = null;
    }

    /**
     * Reached when the pending countdown completes. It shows the spinning loader and asks the host
     * activity to query the order again. The listener must be an OrderDialogListener, or the cast
     * throws ClassCastException.
     */
    public final void showRetryState() {
        if (this.binding != null) {
            this.binding.secondLayout.setVisibility(View.GONE);
            this.binding.thirdLayout.setVisibility(View.GONE);
            this.binding.firstLayout.setVisibility(View.VISIBLE);
            this.binding.secondImage.setVisibility(View.VISIBLE);
            this.binding.secondImage.startAnimation(this.loadingAnimation);
            if (this.listener != null) {
                ((OrderDialogListener) this.listener).activity.requestOrderStatus();
            }

        }
    }

    /**
     * Handles the 10085 message posted by onCreateView. While result is "pending", it requests
     * status and posts itself again, giving requests at about 30s, 60s, 90s and so on. Once result
     * is anything else it returns false and the chain ends, since nothing reposts the message.
     */
    @Override
    public final boolean handleMessage(Message message) {
        Objects.toString(message);
        if (message.what == 10085 && "pending".equals(this.result)) {
            if (this.listener != null) {
                ((OrderDialogListener) this.listener).activity.requestOrderStatus();
            }

            // keep polling every 30 seconds while the order is pending
            this.handler.sendEmptyMessageDelayed(10085, 30000L);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Full-screen black theme with no title bar. With no arguments, orderDetail and result stay
     * null, and the dialog later shows the failure state.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (this.getArguments() != null) {
            this.orderDetail = this.getArguments().getParcelable("order_detail");
            this.result = this.getArguments().getString("result");
        }

        // Loaded here, before onCreateView, so showRetryState always has an animation to start.
        this.loadingAnimation = AnimationUtils.loadAnimation(this.getActivity(), R.anim.game_loading_rotation);
        // Repeats the spinner until clearAnimation is called.
        this.loadingAnimation.setRepeatCount(Animation.INFINITE);
    }

    /**
     * Inflated without a parent, as the DialogFragment attaches the view to its dialog itself.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (ShowSupportBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_payment_success2, null, false);
        this.binding.primaryButton.setOnClickListener(new BillingClickListener(this, 1));
        this.binding.firstImage.setOnClickListener(new ClickHandlers(this, 4));
        this.binding.secondaryButton.setOnClickListener(new CoinStoreClickListener(this, 2));
        // Starts the Handler chain whatever the result is; handleMessage acts on it only while the
        // result is pending.
        this.handler.sendEmptyMessageDelayed(10085, 30000L);
        this.binding.firstText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.binding.firstText.setOnClickListener(new RechargeSupportClickListener());
        return this.binding.getRoot();
    }

    /**
     * Makes sure no timer or Handler message outlives the fragment.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.cancelPolling();
    }

    /**
     * The spinner is stopped first, then polling is cancelled and the host activity finished when
     * UIHelper reports it usable.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.binding != null) {
            this.binding.secondImage.clearAnimation();
        }

        if (UIHelper.isValidActivity(this.getActivity())) {
            this.cancelPolling();
            this.getActivity().finish();
        }

    }

    /**
     * bindResult runs on every start, so the state is redrawn when the dialog comes back to the
     * foreground. supportView registration here is paired with unregistration in onStop.
     */
    @Override
    public final void onStart() {
        super.onStart();
        this.bindResult();
        ContentObserverManager manager = ContentObserverManager.Holder.INSTANCE;
        manager.register(this.binding.supportView);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.binding != null) {
            ContentObserverManager manager = ContentObserverManager.Holder.INSTANCE;
            manager.unregister(this.binding.supportView);
        }

    }

    /**
     * If a normal show throws IllegalStateException, the fragment is added with
     * commitAllowingStateLoss instead, unless it is already added, so it is never added twice.
     */
    @Override
    public final void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            if (!this.isAdded()) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        }

    }

    static {
        DEFAULT_STYLE = 0;
    }
}
