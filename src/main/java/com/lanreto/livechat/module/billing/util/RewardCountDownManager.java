/*
 * Runs the reward countdown shared by the billing screens. requestReward fetches the reward
 * setting, and RewardResponseConsumer schedules RewardCountdownTask on the main-thread handler.
 * That task starts the tick stream through CountDownSubscriber and opens a PaymentController whose
 * sku callback reports the first-recharge discount. The listener list, the subscriber, the request
 * disposable and the billing client live on the singleton and are shared by all of these classes.
 * stopCountDown tears the timer down and notifies listeners.
 */
package com.lanreto.livechat.module.billing.util;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.Purchase;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$IABVerifyResponse;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.module.dialog.MiCountDownActivity;
import com.lanreto.livechat.utility.UIHelper;
import com.lanreto.livechat.utility.DimensionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import account.SessionManager;
import fragment.RootAware;
import app.billing.PaymentController;
import app.billing.PurchaseCallback;
import io.reactivex.disposables.Disposable;
import purchase.UnlockType;
import app.remote.RemoteRequests;
import app.remote.RequestFactory;
import app.remote.RequestParams;
import app.remote.RewardMapper;
import app.remote.RequestHelper;
import app.billing3.SkuType;

public final class RewardCountDownManager {

    public RewardCountDownManager() {
    }

    // region: Singleton / Fields

    public static RewardCountDownManager instance;

    /**
     * Creation is double-checked under the class lock. The field is not volatile, unlike
     * RechargeResultManager's.
     */
    public static RewardCountDownManager getInstance() {
        if (instance == null) {
            synchronized (RewardCountDownManager.class) {
                if (instance == null) {
                    instance = new RewardCountDownManager();
                }
            }
        }
        return instance;
    }

    /**
     * The popup goes at the left edge in right-to-left layouts and otherwise at 80dp from the
     * right edge, with its y 40dp above the vertical centre. On a 1080x1920 screen at density 3,
     * both x and y come to 840.
     */
    public static Point getPopupPosition() {
        int x = DimensionUtils.isRtl()
                ? 0
                : UIHelper.getScreenWidth(com.lanreto.livechat.MiApp.instance)
                  - DimensionUtils.dpToPx(80.0F);
        int y = UIHelper.getScreenHeight() / 2 - DimensionUtils.dpToPx(40.0F);
        return new Point(x, y);
    }

    /**
     * The same list is read by CountDownSubscriber, RewardCountdownTask and the billing callback,
     * so listeners added here get every start, tick, stop and discount call.
     */
    public final ArrayList listeners = new ArrayList<>();
    /**
     * The handler runs on the main looper, so the delayed countdown task starts on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public Disposable rewardDisposable;
    public CountDownSubscriber countDownSubscriber;
    public Point position;
    public boolean rewardPending;
    public PaymentController billingClient;

    // endregion

    public final boolean isCountingDown() {
        // True from the moment RewardCountdownTask stores a subscriber until that subscriber is
        // disposed by stopCountDown.
        return this.countDownSubscriber != null && !this.countDownSubscriber.isDisposed();
    }

    public final void addListener(CountDownListener listener) {
        if (!this.listeners.contains(listener)) this.listeners.add(listener);
    }

    public final void requestReward() {
        // Any reward request still in flight is cancelled, so at most one response reaches
        // RewardResponseConsumer.
        if (this.rewardDisposable != null && !this.rewardDisposable.isDisposed()) {
            this.rewardDisposable.dispose();
        }
        RequestParams params = new RequestParams();
        params.putValue(2, "rewardType");
        int defaultType = RequestFactory.DEFAULT_TYPE;
        // The response goes to RewardResponseConsumer, which decides whether to schedule the
        // countdown.
        this.rewardDisposable = RequestHelper.subscribe(
                RemoteRequests.fetchWith("reward", new RewardMapper(params)),
                new RewardResponseConsumer(this));
    }

    public final void showRechargeDialog(FragmentActivity activity) {
        // Nothing happens when the session is blocked or no countdown is running.
        if (!SessionManager.isBlocked()) {
            if (this.isCountingDown()) {
                // The status is set before the activity starts, and setStatus only keeps it
                // because isCountingDown was just true.
                RechargeStatusNotifier.getInstance().setStatus(257);
                MiCountDownActivity.start(activity, true,
                        ((RootAware) activity).getRoot());
            }
        }
    }

    public final void stopCountDown() {
        // Disposes the pending reward request as well as the timer, so a response arriving later
        // cannot schedule a new countdown.
        if (this.rewardDisposable != null && !this.rewardDisposable.isDisposed()) {
            this.rewardDisposable.dispose();
        }
        if (this.countDownSubscriber != null && !this.countDownSubscriber.isDisposed()) {
            this.countDownSubscriber.dispose();
        }
        // Listeners are told the timer stopped even when nothing was running.
        for (CountDownListener listener : (ArrayList<CountDownListener>) this.listeners) {
            if (listener != null) {
                listener.onStopTime(true);
            }
        }
    }

    public final void removeListener(CountDownListener listener) {
        if (this.listeners.contains(listener)) {
            this.listeners.remove(listener);
        }
    }

    public final PurchaseCallback billingListener = new PurchaseCallback() {
        @Override
        public final void onVerified(VCProto$IABVerifyResponse response, boolean verified,
                                     SkuType skuType, Purchase purchaseDetail) {
        }

        @Override
        public final void onSkuListLoaded(Map<Integer, List<SkuItem>> skuListMap) {
            // Only the first entry in the first-recharge list is read.
            List skuList =
                    (List) skuListMap.get(UnlockType.FIRST_RECHARGE.getValue());
            if (skuList != null && !skuList.isEmpty()) {
                SkuItem skuItem = (SkuItem) skuList.get(0);
                float discount = skuItem.getDiscount();
                // Only a discount strictly between 0 and 1 is reported, as a whole percent: 0.7
                // becomes 70, and 0.755 becomes 75 because the cast truncates.
                if (discount > 0.0F && discount < 1.0F) {
                    int percent = (int) (discount * 100.0F);
                    for (CountDownListener listener : (ArrayList<CountDownListener>) listeners) {
                        listener.updateDiscount(percent);
                    }
                }
            }
            // The client is destroyed after the sku list arrives, so each countdown start loads
            // skus once.
            if (billingClient != null) {
                billingClient.destroy();
            }
        }
    };

    public interface CountDownListener {
        void onStartTime(int time);

        void onStopTime(boolean cancelled);

        void onTime(int time);

        void onMove(int x, int y);

        void updateDiscount(int discount);
    }
}
