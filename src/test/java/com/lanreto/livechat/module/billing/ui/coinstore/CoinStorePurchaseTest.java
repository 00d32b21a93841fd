package com.lanreto.livechat.module.billing.ui.coinstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a0_2;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import account.AccountHelper;
import account.SessionManager;
import app.config2.ConfigurationStore;
import app.purchase.GooglePayChannel;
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
        billing = PlayBillingStandIn.install(server, PlayBillingStandIn.coinSku("coins_100", 100), PlayBillingStandIn.coinSku("coins_500", 500));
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

    /**
     * Puts the Play stand-in's billing service where the billing library binds the Play Store's
     * (its bind intent resolves to the Play Store's package), as a device with the Play Store has it.
     */
    private void connectPlayStore() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(PlayBillingStandIn.PLAY_BIND_ACTION).setPackage(PlayBillingStandIn.PLAY_PACKAGE);
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = PlayBillingStandIn.PLAY_PACKAGE;
        info.serviceInfo.name = PlayBillingStandIn.PLAY_SERVICE_CLASS;
        Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, info);
        ComponentName service = new ComponentName(PlayBillingStandIn.PLAY_PACKAGE, PlayBillingStandIn.PLAY_SERVICE_CLASS);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(bind).setComponent(service), service, billing.playService);
    }

    /** The server's product, as the store lists it. */
    private static SkuItem serverSku(String productId) {
        return SkuItem.parse((com.lanreto.livechat.module.api.protocol.nano.VCProto$IabSku) SkuCatalog.getSkuConfigs().get(productId));
    }

    @Test
    public void theStoreListsTheServersProductsThatPlayPrices() throws Exception {
        billing.listOnPlay("coins_100", 990000);
        connectPlayStore();
        FragmentActivity activity = host();
        CoinStoreFragment store = openCoinStore(activity);
        waitFor(() -> !store.adapter.items.isEmpty());

        // main_info sells coins_100 and coins_500; Play prices only coins_100, so only it is listed
        // (followed by the store's blank footer item), at Play's price.
        SkuItem listed = (SkuItem) store.adapter.items.get(0);
        assertEquals("coins_100", listed.getProductId());
        assertEquals(990000, listed.getPriceMicros());
        assertEquals(2, store.adapter.items.size());
        assertEquals(null, ((SkuItem) store.adapter.items.get(1)).getProductId());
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
        Purchase purchase = billing.buy(activity, "coins_100");
        waitFor(() -> server.requestLog.contains("iab_verify"));

        assertFalse(server.requestLog.contains("iab_verify"));
        assertEquals(0, billing.balance);
        assertEquals(0, AccountHelper.getBalance());

        // Behind the check: the app's next step with a purchase that passed it (its purchase
        // listener gets the verified purchases by product): the server verifies it and counts the
        // coins once, and the store shows the new balance, says so and closes.
        GooglePayChannel channel = (GooglePayChannel) store.viewModel.getBillingManager().channelMap.get("GOOGLEPAY");
        HashMap<String, Purchase> passed = new HashMap<>();
        passed.put("coins_100", purchase);
        channel.purchaseListener.onPurchaseFinished(new a0_2(passed, 0));
        waitFor(() -> store.isRemoving() || store.getDialog() == null);

        assertTrue(server.requestLog.contains("iab_verify"));
        assertEquals(100, billing.balance);
        assertEquals(100, AccountHelper.getBalance());
        assertEquals("100", store.binding.titleText.getText().toString());
        assertEquals(activity.getString(com.lanreto.live.chat.R.string.purchase_success), ShadowToast.getTextOfLatestToast());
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
