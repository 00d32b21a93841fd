/*
 * Starts the countdown once the delayed reward response is handled. It builds a one-second tick
 * stream sized from the response and wires it to a new CountDownSubscriber, which it stores on the
 * manager. It then sends the start event to listeners and opens a billing client whose sku
 * callback reports the discount.
 */
package com.lanreto.livechat.module.billing.util;

import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$RewardResponse;
import com.lanreto.livechat.ui.widgets.CountDownView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.billing.PaymentController;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class RewardCountdownTask implements Runnable {

    public final RewardResponseConsumer consumer;
    public final VCProto$RewardResponse response;

    public RewardCountdownTask(RewardResponseConsumer consumer, VCProto$RewardResponse response) {
        this.consumer = consumer;
        this.response = response;
    }

    @Override
    public final void run() {
        RewardCountDownManager manager = this.consumer.manager;
        // The countdown length in seconds comes from bonusCoins, which RewardResponseConsumer has
        // already checked is positive.
        int seconds = this.response.bonusCoins;
        manager.getClass();
        // One tick a second, 0 to seconds - 1, then completion (the subscriber counts down from
        // the tick and stops on completion).
        Observable countdown = Observable
                .intervalRange(0L, seconds, 0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        CountDownSubscriber subscriber = new CountDownSubscriber(manager, seconds);
        countdown.subscribe(subscriber);
        // Storing the subscriber makes isCountingDown true, which lets
        // RechargeStatusNotifier.setStatus and showRechargeDialog act.
        manager.countDownSubscriber = subscriber;
        int type = CountDownView.COUNT_DOWN_TYPE;
        for (RewardCountDownManager.CountDownListener listener
                : (ArrayList<RewardCountDownManager.CountDownListener>) manager.listeners) {
            if (listener != null) {
                listener.onStartTime(type);
            }
        }
        PaymentController.Params params = new PaymentController.Params();
        params.context = MiApp.instance;
        params.listener = manager.billingListener;
        manager.billingClient = new PaymentController(params);
        // The client reports back through billingListener, which sends the first-recharge discount
        // to listeners and then destroys the client.
        manager.billingClient.resumeChannels();
    }
}
