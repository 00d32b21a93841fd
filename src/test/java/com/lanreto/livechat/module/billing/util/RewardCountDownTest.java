/*
 * Drives a Robolectric activity through opening and closing the coin store, then checks the
 * RewardCountDownManager singleton against a local API server's request log.
 * openAndLeaveTheCoinStore builds the login activity, clicks a VipStoreView to show the store
 * fragment and dismisses it. It then polls until the server has logged one more "reward" request
 * than before, and advances the main looper three seconds. The test runs it twice against the same
 * server and manager, first with no coins and then after a recharge, and stops the server in
 * finally whatever the outcome.
 */
package com.lanreto.livechat.module.billing.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$LoginResponse;
import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreFragment;
import com.lanreto.livechat.module.login.MiLoginActivity;
import com.lanreto.livechat.module.mine.VipStoreView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.ApiStandInServer;
import standin.PlayBillingStandIn;
import testing.SignIn;

/** Leaving the coin store asks the server for the limited first-recharge offer, whose countdown then runs. */
@RunWith(RobolectricTestRunner.class)
public class RewardCountDownTest {

    /**
     * Checks the condition up to 100 times, draining the main looper and sleeping 50 ms between
     * checks, so it gives up after about five seconds without failing; the caller's later
     * assertions are what report a timeout.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** The mine tab's coin row opens the coin store; closing it without buying asks for the reward. */
    private static void openAndLeaveTheCoinStore(ApiStandInServer server, int rewardCallsBefore) throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(MiLoginActivity.class).setup().get();
        new VipStoreView(activity).performClick();
        ShadowLooper.idleMainLooper();
        CoinStoreFragment store = (CoinStoreFragment) activity.getSupportFragmentManager().findFragmentByTag("CoinStoreFragment");
        assertNotNull(store);
        store.dismissAllowingStateLoss();
        // Waiting for the count to pass rewardCallsBefore, rather than for any reward call, keeps
        // the second pass from returning at once on the first pass's logged request.
        waitFor(() -> rewardCalls(server) > rewardCallsBefore);
        // The consumer starts the countdown 3 seconds after the answer.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    private static int rewardCalls(ApiStandInServer server) {
        // Counts the entries equal to "reward" while holding the log's monitor: 0 before the first
        // pass, then 1, then 2 after the second.
        synchronized (server.requestLog) {
            return (int) server.requestLog.stream().filter("reward"::equals).count();
        }
    }

    @Test
    public void theOfferCountsDownForAnAccountWithNoCoinsOnly() throws Exception {
        ApiStandInServer server = ApiStandInServer.start();
        try {
            PlayBillingStandIn.install(server, PlayBillingStandIn.coinSku("coins_100", 100));
            VCProto$LoginResponse login = SignIn.visitor(server);
            RewardCountDownManager manager = RewardCountDownManager.getInstance();

            openAndLeaveTheCoinStore(server, 0);
            assertTrue(manager.isCountingDown());
            // The manager is a singleton shared by both passes, so the first countdown is stopped
            // here to keep it out of the second pass's checks.
            manager.stopCountDown();

            // Once the account has coins the server no longer offers it.
            server.recharge(login.userInfo.userId, 100);
            // Passes 1 because the first pass already logged one reward request.
            openAndLeaveTheCoinStore(server, 1);
            assertFalse(manager.rewardPending);
            assertFalse(manager.isCountingDown());
        } finally {
            server.stop();
        }
    }
}
