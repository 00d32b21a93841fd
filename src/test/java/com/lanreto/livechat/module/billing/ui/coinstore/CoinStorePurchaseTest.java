package com.lanreto.livechat.module.billing.ui.coinstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.module.login.MiLoginActivity;
import com.lanreto.livechat.module.mine.VipStoreView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import account.AccountHelper;
import account.SessionManager;
import app.config2.ConfigurationStore;
import app.purchase.IntentChannel;
import app.remoteconfig2.ServerConfigManager;
import com.lanreto.livechat.module.billing.ui.intent.IntentPaymentActivity;
import payment.dialog.OrderFailedDialog;
import sku.SkuCatalog;
import standin.ApiStandInServer;
import standin.PlayBillingStandIn;

/** The coin store as the mine tab opens it, against the stand-in server and Play billing. */
@RunWith(RobolectricTestRunner.class)
public class CoinStorePurchaseTest {
    private ApiStandInServer server;
    private PlayBillingStandIn billing;

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        server = ApiStandInServer.start();
        billing = PlayBillingStandIn.install(server, PlayBillingStandIn.coinSku("coins_100", 100));
        ConfigurationStore.getInstance().putString2("api_remote_config", server.remoteConfigJson());
        ServerConfigManager.getInstance().load();
        SessionManager.getInstance().fetchMainInfo(null);
        waitFor(() -> SessionManager.getInstance().mainInfo != null);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    /** An app screen to hold the store (the home screen is another issue's and does not start yet). */
    private static FragmentActivity host() {
        return Robolectric.buildActivity(MiLoginActivity.class).setup().get();
    }

    /** The mine tab's coin row opens the coin store over the activity that holds it. */
    private static CoinStoreFragment openCoinStore(FragmentActivity activity) {
        VipStoreView row = new VipStoreView(activity);
        row.performClick();
        ShadowLooper.idleMainLooper();
        CoinStoreFragment store = (CoinStoreFragment) activity.getSupportFragmentManager().findFragmentByTag("CoinStoreFragment");
        assertNotNull(store);
        return store;
    }

    /** The server's product, as the store lists it. */
    private static SkuItem serverSku(String productId) {
        return SkuItem.parse((com.lanreto.livechat.module.api.protocol.nano.VCProto$IabSku) SkuCatalog.getSkuConfigs().get(productId));
    }

    @Test
    public void buyingWithNoPlayPurchaseEndsUnpaid() throws Exception {
        FragmentActivity activity = host();
        CoinStoreFragment store = openCoinStore(activity);

        store.onItemClick(serverSku("coins_100"));
        waitFor(() -> ShadowDialog.getLatestDialog() != store.getDialog());

        // Play billing is not connected: the learn-more dialog over the store, no verification, no coins.
        assertTrue(ShadowDialog.getLatestDialog() != store.getDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(com.lanreto.live.chat.R.id.confirm));
        assertFalse(server.requestLog.contains("iab_verify"));
        assertEquals(0, AccountHelper.getBalance());
        assertEquals(0, billing.balance);
    }

    @Test
    public void aPurchaseThePlayStoreSendsStaysBehindThePurchaseCheck() throws Exception {
        FragmentActivity activity = host();
        CoinStoreFragment store = openCoinStore(activity);
        store.onItemClick(serverSku("coins_100"));
        ShadowLooper.idleMainLooper();

        // The app's billing key is not in the build, so no purchase signature verifies: nothing is
        // sent for verification and no coins are counted.
        billing.buy(activity, "coins_100");
        waitFor(() -> server.requestLog.contains("iab_verify"));

        assertFalse(server.requestLog.contains("iab_verify"));
        assertEquals(0, billing.balance);
        assertEquals(0, AccountHelper.getBalance());
    }

    @Test
    public void aRefusedOrderShowsTheOrderFailedDialog() throws Exception {
        FragmentActivity activity = host();
        CoinStoreFragment store = openCoinStore(activity);
        IntentChannel channel = (IntentChannel) store.viewModel.getBillingManager().channelMap.get("INTENT");

        SkuItem unknown = serverSku("coins_100");
        unknown.setProductId("coins_unknown");
        channel.openIntentPage("com.example.upi", unknown, true);
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(IntentPaymentActivity.class.getName(), started.getComponent().getClassName());
        IntentPaymentActivity page = Robolectric.buildActivity(IntentPaymentActivity.class, started).setup().get();
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("OrderFailedDialog") != null);

        assertTrue(server.requestLog.contains("create_order"));
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("OrderFailedDialog") instanceof OrderFailedDialog);
        assertTrue(billing.orders.isEmpty());
    }
}
