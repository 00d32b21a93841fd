/*
 * Drives the coin store fragment against ApiStandInServer and PlayBillingStandIn, from the mine
 * tab's coin row to a finished or refused payment. Before each test, the server starts, the
 * billing double is installed with two coin products, and a visitor signs in, and the helpers
 * share the resulting user id. The tests open the store on a login activity used as host and buy
 * through Play billing, browser, web view or UPI channels. They then check what the server
 * recorded in requestLog, paymentReports, orders and coins, and what the app shows. Robolectric's
 * package manager and service-binding shadows play the installed apps and the Play Store, and
 * waitFor polls the main looper until a condition holds.
 */
package com.lanreto.livechat.module.billing.ui.coinstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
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
import com.android.billingclient.api.BillingOutcome;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import account.AccountHelper;
import account.SessionManager;
import app.purchase.GooglePayChannel;
import cache.CurrentUserCache;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$FillUserInfoPageConfig;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$IntentConfig;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PayInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentChannel;
import com.lanreto.livechat.module.billing.ui.intent.SelectPaymentFragment;
import com.lanreto.livechat.module.mine.MineFragment;
import com.lanreto.livechat.module.paymenthistory.PaymentHistoryActivity;
import com.lanreto.livechat.module.userInfo.FillUserInfoActivity;
import jsbridge.JsInteractive;
import app.payment.PaymentWebFragment;
import com.lanreto.livechat.module.billing.ui.webview.WebPaymentActivity;
import com.lanreto.livechat.module.billing.ui.webview.WebViewChannelActivity;
import app.purchase.IntentChannel;
import com.lanreto.livechat.module.billing.ui.intent.IntentPaymentActivity;
import payment.dialog.OrderFailedDialog;
import payment.dialog.PaymentResultDialog;
import sku.SkuCatalog;
import standin.ApiStandInServer;
import standin.PlayBillingStandIn;
import userinfo.UserInfoInteractive;
import testing.SignIn;

/** The coin store as the mine tab opens it, against the stand-in server and Play billing. */
@RunWith(RobolectricTestRunner.class)
public class CoinStorePurchaseTest {
    /**
     * A fresh server for each test, stopped in stop().
     */
    private ApiStandInServer server;
    private PlayBillingStandIn billing;
    /** The signed-in account's user id. */
    private String user;

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        server = ApiStandInServer.start();
        // Installed against the running server with coins_100 priced at 100 and coins_500 at 500.
        billing = PlayBillingStandIn.install(server, PlayBillingStandIn.coinSku("coins_100", 100), PlayBillingStandIn.coinSku("coins_500", 500));
        // Kept so that coins() reads the balance of the account that signed in.
        user = SignIn.visitor(server).userInfo.userId;
    }

    /** The coins the server holds for the signed-in account. */
    private long coins() {
        // Reads 0 for an account the server has never credited.
        return server.coins.getOrDefault(user, 0L);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds in all.
     * When time runs out it returns without failing, so callers assert afterwards. The last idle
     * runs whatever the final round posted.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    /** An app screen to hold the store (the home screen is another issue's and does not start yet). */
    private static FragmentActivity host() {
        // Created and resumed by setup; used only as a FragmentActivity to hold the store.
        return Robolectric.buildActivity(MiLoginActivity.class).setup().get();
    }

    /** The mine tab's coin row opens the coin store over the activity that holds it. */
    private static CoinStoreFragment openCoinStore(FragmentActivity activity) {
        // The row is only constructed, not added to any layout; its click alone adds the store to
        // the activity's fragment manager.
        VipStoreView row = new VipStoreView(activity);
        row.performClick();
        // Lets the fragment transaction commit before the store is looked up by its tag.
        ShadowLooper.idleMainLooper();
        CoinStoreFragment store = (CoinStoreFragment) activity.getSupportFragmentManager().findFragmentByTag("CoinStoreFragment");
        assertNotNull(store);
        return store;
    }

    /** The coin store, opened once main_info has the server's payment channels and the store has fetched them all. */
    private CoinStoreFragment openStoreWithTheServersChannels() throws InterruptedException {
        // Fetches main_info with no callback. If the flag never turns true, waitFor gives up
        // silently and the store opens anyway.
        SessionManager.getInstance().fetchMainInfo(null);
        waitFor(() -> SessionManager.getInstance().mainInfo.enableFeatureB);
        CoinStoreFragment store = openCoinStore(host());
        // Counted from the server before the wait: with three channels added, the wait lasts until
        // the cached response holds three.
        int channels = server.paymentChannels.size();
        // The null check comes first because the response is null until the fetch completes.
        waitFor(() -> CurrentUserCache.getInstance().response != null && CurrentUserCache.getInstance().response.channels.length == channels);
        return store;
    }

    /**
     * Puts the Play stand-in's billing service where the billing library binds the Play Store's
     * (its bind intent resolves to the Play Store's package), as a device with the Play Store has it.
     */
    public static void connectPlayStore(PlayBillingStandIn billing) {
        // Two shadows are needed. The package manager resolves the bind intent to the Play
        // package's service, and binding to that component then returns billing.playService. With
        // neither, as in buyingWithNoPlayPurchaseEndsUnpaid, the bind intent resolves to nothing.
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(PlayBillingStandIn.PLAY_BIND_ACTION).setPackage(PlayBillingStandIn.PLAY_PACKAGE);
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = PlayBillingStandIn.PLAY_PACKAGE;
        info.serviceInfo.name = PlayBillingStandIn.PLAY_SERVICE_CLASS;
        Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(bind, info);
        ComponentName service = new ComponentName(PlayBillingStandIn.PLAY_PACKAGE, PlayBillingStandIn.PLAY_SERVICE_CLASS);
        // The bind intent is copied with the component added, so the intent registered for
        // resolution above stays as it was.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(bind).setComponent(service), service, billing.playService);
    }

    /** An app that opens intents like the given one (ACTION_VIEW of a url). */
    private static void installApp(String packageName, String url) {
        // Registers a fake activity, named by the package plus ".Main", as the handler for
        // ACTION_VIEW of exactly this URL, so a package-manager query for that intent finds the
        // package.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
    }

    /** A channel the server offers for productId; one with an app url is offered only where an app (the preferred one named) opens it. */
    private static VCProto$PaymentChannel channel(String code, String productId, String appUrl, String app) {
        // The channel name is the code in lower case, so "WEBVIEW" becomes "webview", and its one
        // pay info names the product. Only when appUrl is given is the channel set enabled with an
        // intent config, whose only extra is app; otherwise enabled keeps its default.
        VCProto$PaymentChannel channel = new VCProto$PaymentChannel();
        channel.channelCode = code;
        channel.channelName = code.toLowerCase();
        VCProto$PayInfo info = new VCProto$PayInfo();
        info.name = productId;
        info.type = 120;
        channel.payInfos = new VCProto$PayInfo[]{info};
        if (appUrl != null) {
            channel.enabled = true;
            channel.intentConfig = new VCProto$IntentConfig();
            channel.intentConfig.url = appUrl;
            channel.intentConfig.extras = new String[]{app};
        }
        return channel;
    }

    /**
     * Reads the whole response body as UTF-8, for checking the pages the server serves.
     */
    private static String fetch(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** Picks the channel of the given code in the payment picker and confirms. */
    private static void pick(SelectPaymentFragment picker, String code) {
        // Selects every channel in the picker whose type equals code, then presses the confirm
        // button and idles the looper so the choice is acted on.
        for (app.purchase.ChannelBase channel : picker.products) {
            if (channel.getType().equals(code)) {
                picker.onItemClick(channel.option);
            }
        }
        picker.binding2.actionButton.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The server's product, as the store lists it. */
    private static SkuItem serverSku(String productId) {
        // The product as SkuCatalog holds it from the server, parsed into the store's SkuItem,
        // with no Play price involved.
        return SkuItem.parse((com.lanreto.livechat.module.api.protocol.nano.VCProto$IabSku) SkuCatalog.getSkuConfigs().get(productId));
    }

    @Test
    public void theStoreListsTheServersProductsThatPlayPricesAndBuyingThemEndsUnpaid() throws Exception {
        // Play prices only coins_100, at 990000 micros, that is 0.99 in the currency's units; this
        // is set up before connecting so the price is there when the store asks.
        billing.listOnPlay("coins_100", 990000);
        connectPlayStore(billing);
        FragmentActivity activity = host();
        CoinStoreFragment store = openCoinStore(activity);
        // Waits until the store has listed anything at all.
        waitFor(() -> !store.adapter.items.isEmpty());

        // main_info sells coins_100 and coins_500; Play prices only coins_100, so only it is listed
        // (followed by the store's blank footer item), at Play's price.
        SkuItem listed = (SkuItem) store.adapter.items.get(0);
        assertEquals("coins_100", listed.getProductId());
        assertEquals(990000, listed.getPriceMicros());
        // Two items: the one Play-priced product plus the footer, whose product id is null.
        assertEquals(2, store.adapter.items.size());
        assertEquals(null, ((SkuItem) store.adapter.items.get(1)).getProductId());

        // Buying it: Play refuses the buy intent (no payment method here), so the learn-more dialog
        // shows, the attempt and its result are reported, and nothing is verified.
        store.onItemClick(listed);
        // Waits for both the learn-more dialog's confirm view and at least two payment reports,
        // the CREATE and the RESULT.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(com.lanreto.live.chat.R.id.confirm) != null
                && server.paymentReports.size() >= 2);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.paymentReports.contains("CREATE coins_100 0 "));
        assertTrue(server.paymentReports.contains("RESULT coins_100 3 billing_unavailable"));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(com.lanreto.live.chat.R.id.confirm));
        // One tap, one result: a single learn-more dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(com.lanreto.live.chat.R.id.confirm) != null).count());
        // No verification request reached the server, and the app's balance stays 0.
        assertFalse(server.requestLog.contains("iab_verify"));
        assertEquals(0, AccountHelper.getBalance());
    }

    @Test
    public void buyingWithNoPlayPurchaseEndsUnpaid() throws Exception {
        // connectPlayStore is not called here, so the billing bind intent resolves to nothing.
        FragmentActivity activity = host();
        CoinStoreFragment store = openCoinStore(activity);

        store.onItemClick(serverSku("coins_100"));
        // Waits until some dialog other than the store's own is the latest one shown.
        waitFor(() -> ShadowDialog.getLatestDialog() != store.getDialog());

        // Play billing is not connected: the learn-more dialog over the store, no verification, no coins.
        assertTrue(ShadowDialog.getLatestDialog() != store.getDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(com.lanreto.live.chat.R.id.confirm));
        assertFalse(server.requestLog.contains("iab_verify"));
        assertEquals(0, AccountHelper.getBalance());
        assertEquals(0, coins());
    }

    @Test
    public void aPurchaseThePlayStoreSendsStaysBehindThePurchaseCheck() throws Exception {
        FragmentActivity activity = host();
        CoinStoreFragment store = openCoinStore(activity);
        store.onItemClick(serverSku("coins_100"));
        // Lets the click's work run before the purchase arrives.
        ShadowLooper.idleMainLooper();

        // The app's billing key is not in the build, so no purchase signature verifies: nothing is
        // sent for verification and no coins are counted.
        Purchase purchase = billing.buy(activity, "coins_100");
        // The condition is expected to stay false, so this runs the full wait of about five
        // seconds, giving any verification request time to arrive before the assertFalse below.
        waitFor(() -> server.requestLog.contains("iab_verify"));

        assertFalse(server.requestLog.contains("iab_verify"));
        assertEquals(0, coins());
        assertEquals(0, AccountHelper.getBalance());

        // Behind the check: the app's next step with a purchase that passed it (its purchase
        // listener gets the verified purchases by product): the server verifies it and counts the
        // coins once, and the store shows the new balance, says so and closes.
        GooglePayChannel channel = (GooglePayChannel) store.viewModel.getBillingManager().channelMap.get("GOOGLEPAY");
        HashMap<String, Purchase> passed = new HashMap<>();
        passed.put("coins_100", purchase);
        channel.purchaseListener.onPurchaseFinished(new BillingOutcome(passed, 0));
        // Waits until the store is being removed or has no dialog left.
        waitFor(() -> store.isRemoving() || store.getDialog() == null);

        assertTrue(server.requestLog.contains("iab_verify"));
        // Counted once: 100 coins on the server, the same balance in the app, and "100" in the
        // store's title.
        assertEquals(100, coins());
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
        // The order is for coins_unknown instead of coins_100; the test expects the server to
        // refuse it with the order-failed dialog.
        unknown.setProductId("coins_unknown");
        channel.openIntentPage("com.example.upi", unknown, true);
        // getNextStartedActivity takes the intent off Robolectric's queue; the payment screen is
        // then built from it by hand, since nothing launches it.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(IntentPaymentActivity.class.getName(), started.getComponent().getClassName());
        IntentPaymentActivity page = Robolectric.buildActivity(IntentPaymentActivity.class, started).setup().get();
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("OrderFailedDialog") != null);

        assertTrue(server.requestLog.contains("create_order"));
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("OrderFailedDialog") instanceof OrderFailedDialog);
        // Nothing reached the billing double's orders.
        assertTrue(billing.orders.isEmpty());
    }
    @Test
    public void theWebAndUpiChannelsOpenTheOrdersPageAndIntent() throws Exception {
        server.paymentChannels.add(channel("BROWSER", "coins_100", null, null));
        server.paymentChannels.add(channel("WEBVIEW", "coins_100", null, null));
        server.paymentChannels.add(channel("INTENT", "coins_100", "upi://pay", "com.example.upi"));
        installApp("com.example.browser", "http://www.example.com");
        installApp("com.example.upi", "upi://pay");
        CoinStoreFragment store = openStoreWithTheServersChannels();
        FragmentActivity activity = store.requireActivity();

        store.onItemClick(serverSku("coins_100"));
        waitFor(() -> store.getChildFragmentManager().findFragmentByTag("SelectPaymentFragment") != null);
        SelectPaymentFragment picker = (SelectPaymentFragment) store.getChildFragmentManager().findFragmentByTag("SelectPaymentFragment");
        // All three server channels are offered in the picker.
        assertEquals(3, picker.products.size());

        // The browser channel: an order, whose page on the server opens in the browser.
        pick(picker, "BROWSER");
        // peek leaves the intent queued for the getNextStartedActivity call that follows.
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        ApiStandInServer.Order browserOrder = server.orders.get(0);
        assertEquals("BROWSER", browserOrder.channel);
        Intent page = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.browser", page.getPackage());
        // The order's payInfo is the URL the browser is sent to; fetching it shows a page naming
        // the order number.
        assertEquals(browserOrder.payInfo, page.getDataString());
        assertTrue(fetch(page.getDataString()).contains("Order " + browserOrder.orderNo));

        // The web channel: its screen orders and shows the order's page in the app's web page screen.
        pick(picker, "WEBVIEW");
        Intent webScreen = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewChannelActivity.class.getName(), webScreen.getComponent().getClassName());
        WebViewChannelActivity web = Robolectric.buildActivity(WebViewChannelActivity.class, webScreen).setup().get();
        // The web screen places the second order and then starts the payment page for a result.
        waitFor(() -> server.orders.size() == 2 && Shadows.shadowOf(web).peekNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowActivity.IntentForResult webPage = Shadows.shadowOf(web).getNextStartedActivityForResult();
        assertEquals(597, webPage.requestCode);
        WebPaymentActivity webPayment = Robolectric.buildActivity(WebPaymentActivity.class, webPage.intent).setup().get();
        ShadowLooper.idleMainLooper();
        PaymentWebFragment webFragment = (PaymentWebFragment) webPayment.getSupportFragmentManager().findFragmentById(com.lanreto.live.chat.R.id.fragment_container);
        // The payment page's web view loads the second order's payInfo.
        assertEquals(server.orders.get(1).payInfo, Shadows.shadowOf(webFragment.webView).getLastLoadedUrl());

        // The UPI channel: its payment screen orders and opens the UPI app with the order.
        pick(picker, "INTENT");
        Intent paymentScreen = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(IntentPaymentActivity.class.getName(), paymentScreen.getComponent().getClassName());
        IntentPaymentActivity payment = Robolectric.buildActivity(IntentPaymentActivity.class, paymentScreen).setup().get();
        waitFor(() -> server.orders.size() == 3 && Shadows.shadowOf(payment).peekNextStartedActivity() != null);
        Intent upi = Shadows.shadowOf(payment).getNextStartedActivity();
        assertEquals("com.example.upi", upi.getPackage());
        assertEquals(Intent.ACTION_VIEW, upi.getAction());
        assertEquals("upi", upi.getData().getScheme());
        // The order number travels in the tr query parameter of the UPI URI.
        assertEquals(server.orders.get(2).orderNo, upi.getData().getQueryParameter("tr"));

        // The UPI app comes back without a payment: the server still has the order pending, the
        // result dialog says so, and no coins are counted.
        Shadows.shadowOf(payment).receiveResult(upi, android.app.Activity.RESULT_CANCELED, null);
        waitFor(() -> payment.getSupportFragmentManager().findFragmentByTag("PaymentResultDialog") != null);
        assertTrue(server.requestLog.contains("confirm"));
        // The result dialog's result field is "pending", after the confirm request to the server.
        assertEquals("pending", ((PaymentResultDialog) payment.getSupportFragmentManager().findFragmentByTag("PaymentResultDialog")).result);
        assertEquals(0, AccountHelper.getBalance());
    }

    @Test
    public void aChannelThatNeedsThePayersDetailsOpensTheirPageUnderItsTitle() throws Exception {
        VCProto$PaymentChannel web = channel("WEBVIEW", "coins_100", null, null);
        // With a fill-user-info page config, the test expects the store to open the payer page
        // before any payment.
        web.fillUserInfoPageConfig = new VCProto$FillUserInfoPageConfig();
        // The payer page's address.
        web.fillUserInfoPageConfig.message = server.pageUrl("payer.html");
        server.paymentChannels.add(web);
        CoinStoreFragment store = openStoreWithTheServersChannels();
        FragmentActivity activity = store.requireActivity();

        // The only channel is launched at once: it asks for the payer's details first.
        store.onItemClick(serverSku("coins_100"));
        // The payer page is started for a result, so it is looked up among the for-result starts.
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FillUserInfoActivity.class.getName(), opened.getComponent().getClassName());

        // The page's title is in the toolbar's title, where the user sees it.
        FillUserInfoActivity page = Robolectric.buildActivity(FillUserInfoActivity.class, opened).setup().get();
        // The title is read only after the view model's tokenResult holds a value.
        waitFor(() -> page.viewModel.tokenResult.getValue() != null);
        android.widget.TextView title = page.findViewById(com.lanreto.live.chat.R.id.tv_title);
        assertEquals(page.getString(com.lanreto.live.chat.R.string.payer_information), title.getText().toString());
        // isShown needs the view and all its ancestors to be visible.
        assertTrue(title.isShown());
    }

    @Test
    public void confirmingThePayersDetailsOnTheUpiChannelStartsItsPayment() throws Exception {
        VCProto$PaymentChannel upi = channel("INTENT", "coins_100", "upi://pay", "com.example.upi");
        upi.fillUserInfoPageConfig = new VCProto$FillUserInfoPageConfig();
        upi.fillUserInfoPageConfig.message = server.pageUrl("payer.html");
        server.paymentChannels.add(upi);
        installApp("com.example.upi", "upi://pay");
        CoinStoreFragment store = openStoreWithTheServersChannels();
        FragmentActivity activity = store.requireActivity();
        store.onItemClick(serverSku("coins_100"));
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivityForResult() != null);
        // After the for-result record is taken, the empty loop that follows drains the plain queue
        // of started activities, so the later lookup returns the payment screen and not the payer
        // page.
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        // (Its start is among the plain started activities too: passed.)
        while (Shadows.shadowOf(activity).getNextStartedActivity() != null) {
        }

        // The payer completes the page, which closes: the payment screen opens, orders and asks the UPI app.
        FillUserInfoActivity page = Robolectric.buildActivity(FillUserInfoActivity.class, opened).setup().get();
        ((UserInfoInteractive) page.interactives.get("userInfoInteractive")).onFillResult(true, "");
        // The result code and intent the page set are handed to the host as the result for the
        // intent that opened it, as the platform would after finish.
        page.finish();
        Shadows.shadowOf(activity).receiveResult(opened, Shadows.shadowOf(page).getResultCode(), Shadows.shadowOf(page).getResultIntent());
        // Lets the result handling start the payment screen.
        ShadowLooper.idleMainLooper();
        Intent paymentScreen = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(IntentPaymentActivity.class.getName(), paymentScreen.getComponent().getClassName());
        IntentPaymentActivity payment = Robolectric.buildActivity(IntentPaymentActivity.class, paymentScreen).setup().get();
        // Waits until the payment screen has placed an order and started the UPI app.
        waitFor(() -> !server.orders.isEmpty() && Shadows.shadowOf(payment).peekNextStartedActivity() != null);
        assertEquals("com.example.upi", Shadows.shadowOf(payment).getNextStartedActivity().getPackage());
    }

    @Test
    public void thePaymentHistoryListsTheOrders() throws Exception {
        FragmentActivity activity = host();
        CoinStoreFragment store = openCoinStore(activity);
        IntentChannel channel = (IntentChannel) store.viewModel.getBillingManager().channelMap.get("INTENT");
        // An order placed directly through the INTENT channel, so the history has something to
        // list.
        channel.openIntentPage("com.example.upi", serverSku("coins_100"), true);
        // Building and starting the payment screen is what places the order.
        Robolectric.buildActivity(IntentPaymentActivity.class, Shadows.shadowOf(activity).getNextStartedActivity()).setup();
        waitFor(() -> !server.orders.isEmpty());
        String orderNo = server.orders.get(0).orderNo;

        // The mine tab's payment history row opens the history page with the server's token.
        MineFragment mine = new MineFragment();
        // commitNow creates the fragment's view at once, so the row search can run right after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        ShadowLooper.idleMainLooper();
        clickRow(mine.getView(), activity.getString(com.lanreto.live.chat.R.string.payment_history));
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentHistoryActivity.class.getName(), opened.getComponent().getClassName());
        PaymentHistoryActivity history = Robolectric.buildActivity(PaymentHistoryActivity.class, opened).setup().get();
        // Waits until the history page has fetched a non-empty token.
        waitFor(() -> !history.token.isEmpty());

        assertTrue(server.requestLog.contains("payment_history_token"));
        String loaded = Shadows.shadowOf(history.binding.webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(server.paymentHistoryUrl() + "?plat=android&jid="));
        // The page's script reads the token through the app's jsInteractive bridge and lists the orders.
        String token = ((JsInteractive) history.interactives.get("jsInteractive")).getTitle();
        // The server's order list for that token includes the order placed above.
        assertTrue(fetch(server.paymentHistoryUrl() + "/orders?token=" + token).contains(orderNo));
    }

    /** Clicks the row that shows the given text. */
    private static void clickRow(android.view.View root, String text) {
        // On a TextView whose text matches, walks up to the first ancestor with a click listener
        // and clicks it. If none has a listener, nothing is clicked.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            // The walk stops at the first parent that is not a View, such as the window's root.
            for (android.view.View view = root; view != null; view = view.getParent() instanceof android.view.View ? (android.view.View) view.getParent() : null) {
                if (view.hasOnClickListeners()) {
                    view.performClick();
                    return;
                }
            }
        }
        // Searches depth-first; the return above only ends the matching branch, so a later
        // matching row would be clicked too.
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                clickRow(((android.view.ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    @Test
    public void theRechargeSheetAskedForAfterTheScreenSavedItsStateIsShownWithoutACrash() throws Exception {
        // The screen is set up, then paused and stopped, so its fragment manager has saved its
        // state before the sheet is asked for.
        org.robolectric.android.controller.ActivityController<MiLoginActivity> screen = Robolectric.buildActivity(MiLoginActivity.class).setup();
        // The call screen asks for the sheet while the app goes to the background (its state already saved).
        screen.pause().stop();
        LiveRechargeDialogFragment sheet = LiveRechargeDialogFragment.newInstance("bob@localhost", "video_call", "call", null, "0", "sid", "");
        // Shown after onStop; the test passes only if nothing throws and the sheet ends up added.
        sheet.show(screen.get().getSupportFragmentManager(), "LiveRechargeDialogFragment");
        ShadowLooper.idleMainLooper();
        assertTrue(sheet.isAdded());
    }
}
