/*
 * Handles the reward response from requestReward. Only a response with rewardCoins equal to 1 and
 * a positive bonusCoins starts a countdown, posted three seconds later on the manager's handler.
 * Every other response, null included, clears the pending flag.
 */
package com.lanreto.livechat.module.billing.util;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$RewardResponse;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class RewardResponseConsumer implements Consumer {
    public final RewardCountDownManager manager;

    public RewardResponseConsumer(RewardCountDownManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Object result) throws Exception {
        VCProto$RewardResponse response = (VCProto$RewardResponse) result;
        Objects.toString(response);
        RewardCountDownManager manager = this.manager;
        if (response != null && response.rewardCoins == 1 && response.bonusCoins > 0) {
            manager.getClass();
            // The pending flag stays true until CountDownSubscriber completes or a later response
            // clears it.
            manager.rewardPending = true;
            manager.handler.postDelayed(new RewardCountdownTask(this, response), 3000L);
        } else {
            manager.rewardPending = false;
        }
    }
}
