/*
 * Runs Google Play billing for the app: initialize() builds a BillingManager and attaches this
 * channel's listeners, and onShown() connects it and loads SKU configuration into the catalog.
 * pay() logs the click, records a CREATE report, shows a progress dialog and either launches the
 * billing flow or first queries product details. A successful setup queries product details and
 * owned purchases, and purchase results are logged, cached and sent for server verification
 * through handlePurchases. The purchases map, the SKU catalog and the subscriptions set are shared
 * by these paths, and onSkuItemsUpdated merges them into sorted lists posted to the callback on
 * the main thread. initialize() must run before onShown(), queryPurchases() or queryInventory(),
 * which dereference billingClient without a null check.
 */
package app.purchase;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.ObservableSource;
import operators.ObservableSubscriber;

import com.android.billingclient.api.BillingOutcome;
import com.android.billingclient.api.Purchase;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$CommonConfig;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$IabSku;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.utility.UIHelper;

import app.billing.ChannelHost;
import app.billing.PaymentController;
import app.billing.PaymentReporter;
import app.billing.PurchaseCallback;
import app.billing2.BillingEventListener;
import app.billing2.BillingListener;
import app.billing2.PurchaseListener;
import app.billing2.PurchaseResultCallback;
import app.billing3.SkuType;
import app.callback.DispatchCallback;
import app.dispatch.MultiCallback;
import app.live.util.LiveUtils;
import app.purchase2.BillingManager;
import app.purchase2.IabVerifier;
import app.purchase2.PurchaseHost;

import account.AccountHelper;
import account.SessionManager;

import analytics.EventLogger;


import com.lanreto.livechat.module.billing.ui.intent.SelectPaymentFragment;
import com.lanreto.livechat.module.dialog.LearnMoreDialog;
import com.lanreto.livechat.ui.widgets.BillingProgressDialog;

import sku.SkuCatalog;
import sku.SkuCacheListener;
import sku.SkuItemsListener;
import store.SkuDetailsCallback;

import payerror.PayErrorDialogFragment;

import details.ProductDetailsCallback;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import cache.CacheStore;

import io.reactivex.subjects.PublishSubject;

import params.EventParams;

import io.reactivex.disposables.Disposable;

import app.remote.ErrorConsumer;

import app.remote.RequestHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class GooglePayChannel extends ChannelBase implements SkuItemsListener {
    /**
     * Null until initialize(); pay() and release() check for null, the other entry points do not.
     */
    public BillingManager billingClient;

    public final PurchaseHost helper;
    public final PurchaseCallback callback;
    public Handler handler;
    /**
     * Holds the disposables of the verification requests started by handlePurchases, so that
     * release() can dispose them.
     */
    public final HashSet subscriptions = new HashSet<>();
    /**
     * The catalog is given this channel as its SkuItemsListener.
     */
    public final SkuCatalog skuCatalog = new SkuCatalog(this);
    /**
     * Purchases cached by cacheAndDispatch and looked up by product id in onSkuItemsUpdated;
     * entries are removed only by a successful consume whose token matches, and release() does not
     * clear the map.
     */
    public final HashMap purchases = new HashMap<>();

    public GooglePayChannel(Context context, ChannelHost host, PurchaseCallback purchaseCallback, PurchaseHost verifyHelper) {
        super(context, host);
        this.callback = purchaseCallback;
        this.helper = verifyHelper;
        // Bound to the main looper, so SkuMapUpdater delivers SKU lists on the main thread
        // whatever thread produced them.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final String getType() {
        return "GOOGLEPAY";
    }

    @Override
    public final void initialize() {
        // The public key comes from the app resources; the manager is not connected here, and
        // connecting is left to onShown().
        billingClient = new BillingManager(context, MiApp.instance.getString(R.string.billing_public_key));
        billingClient.purchaseListener = setupListener;
        // The restore and consume listeners are attached only when the context is an Activity;
        // with any other context they stay unset here.
        if (context instanceof Activity) {
            billingClient.restoreListener = purchaseListener;
            billingClient.consumeCallbackHolder = consumeListener;
        }
        billingClient.eventListener = emptyListener;
        // The store's product details are merged into this channel's SKU catalog.
        billingClient.skuListener = new SkuDetailsCallback(this);
    }

    @Override
    public final void release() {
        super.release();
        if (handler != null) {
            try {
                // Drops any SkuMapUpdater still queued, so no SKU list reaches the callback after
                // release.
                handler.removeCallbacksAndMessages(null);
                // With the handler nulled, onSkuItemsUpdated stops posting, because it checks that
                // the handler is non-null.
                handler = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            if (billingClient != null) {
                BillingManager manager = billingClient;
                // The manager is marked disposed and its retry runnable removed before the
                // connection ends, so no retry is scheduled against a closed client.
                manager.disposed.set(true);
                manager.handler.removeCallbacks(manager.retryRunnable);
                try {
                    BillingClient client = manager.billingClient;
                    if (client != null) {
                        client.endConnection();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Every listener is detached so that late billing callbacks cannot reach this
                // released channel.
                manager.state = BillingManager.ConnectionState.STOP;
                manager.purchaseListener = null;
                manager.consumeCallbackHolder = null;
                manager.restoreListener = null;
                manager.eventListener = null;
                billingClient.purchaseListener = null;
                billingClient.restoreListener = null;
                billingClient.consumeCallbackHolder = null;
                billingClient.eventListener = null;
                billingClient.skuListener = null;
            }
        } catch (Exception e) {
        }
        // Disposes the catalog's cache subscriptions and clears its items, then cancels any
        // verification requests still pending.
        LiveUtils.disposeAll(skuCatalog.disposables);
        skuCatalog.skuItems.clear();
        LiveUtils.disposeAll(subscriptions);
    }


    @Override
    public final ChannelBase clone() {
        // The copy delegates to this instance, so it shares this channel's billing client,
        // purchases and catalog.
        return new ChannelCopy(context, host, this);
    }

    @Override
    public final void onShown() {
        // The setup outcome of this connection arrives later at setupListener.
        billingClient.connect();
        SkuCatalog cache = this.skuCatalog;
        HashSet disposables = cache.disposables;
        // The cached entry is mapped and fed into the catalog through MultiCallback instances; the
        // subscription is kept in the catalog's disposables so that release() ends it.
        ObservableSource source = CacheStore.observe("cache_key_bsi");
        MultiCallback mapper = new MultiCallback(cache, 1);
        disposables.add(RequestHelper.subscribe(new ObservableSubscriber<>(source, mapper),
                new MultiCallback(cache, 10), new ErrorConsumer()));
        // When no SKU list is held yet, main info is fetched asynchronously and handed to the
        // catalog through SkuCacheListener.
        if (SkuCatalog.getSkuList().isEmpty()) {
            SessionManager.getInstance().getMainInfoAsync(new SkuCacheListener(cache));
        }
    }

    @Override
    public final void pay(Context context, SkuItem item, DispatchCallback listener) {
        // An invalid item is only reported as an error: no event, no dialog, and the payment
        // picker is not dismissed.
        if (isValidSku(item)) {
            if (billingClient != null) {
                // Readiness is recorded in the click event as it was at the moment of the click.
                boolean ready = billingClient.billingClient.isReady();
                String source = getSource();
                String root = extras.getString("root");
                String targetJid = getTargetJid();
                String sourceType = getSourceType();
                EventParams params = EventLogger.createParams();
                if (item != null) {
                    params.put("type", item.getType().toString());
                    params.put("sku", item.getProductId());
                    params.put("name", item.getTitle());
                } else {
                    params.put("sku", "empty_sku");
                }
                params.put("source", source);
                params.put("is_ready", String.valueOf(ready));
                params.put("root", root);
                params.put("target_jid", targetJid);
                params.put("source_type", sourceType);
                EventLogger.sendEvent("event_billing_click", params);
            }

            if (item != null) {
                PaymentReporter reporter = PaymentReporter.Holder.instance;
                // A fresh UUID is stored as the reporter's tag, and purchaseListener reuses it for
                // the RESULT reports, so a new pay() before the result arrives replaces the tag
                // those reports carry.
                PaymentReporter.reportPayment(0, item.getProductId(), reporter.tag = UUID.randomUUID().toString(),
                        "CREATE", null, null);
            }

            if (billingClient != null && billingClient.billingClient.isReady()) {
                // A missing item or product id closes the picker and returns before any dialog is
                // shown.
                if (item == null || TextUtils.isEmpty(item.getProductId())) {
                    if (listener != null) ((SelectPaymentFragment) listener.target).dismissAllowingStateLoss();
                    return;
                }
                // The progress dialog is created once and reused on later payments;
                // dismissLoading() hides it.
                if (loadingDialog == null) {
                    loadingDialog = new BillingProgressDialog(this.context);
                }
                BillingProgressDialog progress = loadingDialog;
                Dialog dialog = progress.dialog;
                if (dialog != null) {
                    try {
                        // Shown only if not already visible, and made non-cancelable so it stays
                        // up until the billing result dismisses it.
                        if (!dialog.isShowing()) {
                            dialog.setCancelable(false);
                            dialog.show();
                            progress.adjustWindow();
                        }
                    } catch (Exception e) {
                    }
                }
                if (item.getType() == SkuType.INAPP) {
                    BillingManager manager = this.billingClient;
                    // A non-Activity context throws here, after the progress dialog is already
                    // showing.
                    if (!(context instanceof Activity)) {
                        throw new IllegalArgumentException("invalid context to purchase sku.");
                    }
                    if (manager.billingClient != null) {
                        com.android.billingclient.api.ProductDetails skuDetail = item.getSkuDetail();
                        // Cached product details let the flow launch at once; otherwise a
                        // one-product details query is made and its result handled by
                        // ProductDetailsCallback.
                        if (skuDetail != null) {
                            ArrayList productParams = new ArrayList<>();
                            BillingFlowParams.ProductDetailsParams.Builder productBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                            productBuilder.setProductDetails(skuDetail);
                            productParams.add(productBuilder.build());
                            BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                            flowBuilder.setProductDetailsParamsList(new ArrayList<>(productParams));
                            BillingFlowParams flowParams = flowBuilder.build();
                            // The client hands a launch it refuses, like the purchase outcome, to
                            // its purchases listener and so to purchaseListener.
                            manager.billingClient.launchBillingFlow((Activity) context, flowParams);
                        } else {
                            // product details not loaded yet, query them first
                            ArrayList productList = new ArrayList<>(1);
                            QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                            productBuilder.setProductId(item.getProductId());
                            productBuilder.setProductType("inapp");
                            productList.add(productBuilder.build());
                            QueryProductDetailsParams.Builder queryBuilder = QueryProductDetailsParams.newBuilder();
                            queryBuilder.setProductList(productList);
                            QueryProductDetailsParams queryParams = queryBuilder.build();
                            // For in-app products the callback gets mode 1 and no prepared
                            // parameter list.
                            manager.billingClient.queryProductDetailsAsync(queryParams, new ProductDetailsCallback(1, manager, null, context));
                        }
                    }
                } else if (item.getType() == SkuType.SUBS) {
                    BillingManager manager = this.billingClient;
                    if (!(context instanceof Activity)) {
                        throw new IllegalArgumentException("invalid context to subscribe sku.");
                    }
                    if (manager.billingClient != null) {
                        com.android.billingclient.api.ProductDetails skuDetail = item.getSkuDetail();
                        ArrayList productParams = new ArrayList<>(1);
                        if (skuDetail != null) {
                            // token of the first offer whose first field is empty, else ""
                            String offerToken = "";
                            List offers = skuDetail.getSubscriptionOfferDetails();
                            if (offers != null) {
                                for (Object entry : offers) {
                                    com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails offer = (com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails) entry;
                                    if (TextUtils.isEmpty(offer.getOfferId())) {
                                        offerToken = offer.getOfferToken();
                                        break;
                                    }
                                }
                            }
                            BillingFlowParams.ProductDetailsParams.Builder productBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                            productBuilder.setProductDetails(skuDetail);
                            productBuilder.setOfferToken(offerToken);
                            productParams.add(productBuilder.build());
                            BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                            flowBuilder.setProductDetailsParamsList(new ArrayList<>(productParams));
                            BillingFlowParams flowParams = flowBuilder.build();
                            manager.billingClient.launchBillingFlow((Activity) context, flowParams);
                        } else {
                            // product details not loaded yet, query them first
                            ArrayList productList = new ArrayList<>(1);
                            QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                            productBuilder.setProductId(item.getProductId());
                            productBuilder.setProductType("subs");
                            productList.add(productBuilder.build());
                            QueryProductDetailsParams.Builder queryBuilder = QueryProductDetailsParams.newBuilder();
                            queryBuilder.setProductList(productList);
                            QueryProductDetailsParams queryParams = queryBuilder.build();
                            // For subscriptions the callback gets mode 2 and the still empty
                            // parameter list.
                            manager.billingClient.queryProductDetailsAsync(queryParams, new ProductDetailsCallback(2, manager, productParams, context));
                        }
                    }
                }
                // The picker closes as soon as the launch or the details query has been started;
                // the purchase outcome comes later through purchaseListener.
                if (listener != null) ((SelectPaymentFragment) listener.target).dismissAllowingStateLoss();
            } else {
                // Reached when the billing client is missing or not ready: the LearnMoreDialog is
                // shown and the picker closed, with no progress dialog.
                if (UIHelper.isValidActivity((Activity) context)) {
                    LearnMoreDialog.show(context);
                }
                if (listener != null) ((SelectPaymentFragment) listener.target).dismissAllowingStateLoss();
            }
        } else {
            reportError(item, "invalid skuItem");
        }
    }

    public final void queryPurchases() {
        // Returns silently when the client is not connected; billingClient itself must already
        // exist.
        if (!billingClient.billingClient.isReady()) return;

        SkuType[] types = SkuType.values();
        for (SkuType t : types) {
            // The configured SKUs are split by type: each type's query lists the product ids whose
            // configured type string equals that type's toString(). For example, two in-app and
            // one subscription config give one query with two products and one with one, and a
            // type with no match sends no query.
            HashMap skuConfigs = SkuCatalog.getSkuConfigs();
            List skuList;
            if (skuConfigs.isEmpty()) {
                skuList = new ArrayList<>();
            } else {
                ArrayList matching = new ArrayList<>();
                for (VCProto$IabSku sku : (Collection<VCProto$IabSku>) skuConfigs.values()) {
                    if (TextUtils.equals(sku.type, t.toString())) {
                        matching.add(sku.productId);
                    }
                }
                skuList = matching;
            }
            if (!skuList.isEmpty()) {
                BillingManager manager = this.billingClient;
                String skuType = t.toString();
                // Every query reports to the manager's purchaseHistoryListener.
                com.android.billingclient.api.ProductDetailsResponseListener detailsListener = manager.purchaseHistoryListener;
                try {
                    ArrayList productList = new ArrayList<>();
                    for (String productId : (List<String>) skuList) {
                        QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                        productBuilder.setProductId(productId);
                        productBuilder.setProductType(skuType);
                        productList.add(productBuilder.build());
                    }
                    QueryProductDetailsParams.Builder queryBuilder = QueryProductDetailsParams.newBuilder();
                    queryBuilder.setProductList(productList);
                    QueryProductDetailsParams queryParams = queryBuilder.build();
                    manager.billingClient.queryProductDetailsAsync(queryParams, detailsListener);
                } catch (Exception e) {
                    e.printStackTrace();
                    String message = e.getMessage();
                    if (TextUtils.isEmpty(message)) {
                        message = "Empty Error";
                    }
                    BillingResult billingResult = BillingResult.newBuilder().setResponseCode(6).setDebugMessage(message).build();
                    detailsListener.onProductDetailsResponse(billingResult, new ArrayList<>());
                }
            }
        }
    }

    /**
     * Internal listeners
     */

    public final PurchaseResultCallback purchaseListener = new PurchaseResultCallback() {
        // The price and currency come from the SKU the PaymentController had selected, and the
        // price is converted with LiveUtils.microsToSeconds; with no selected SKU both stay empty.
        @Override
        public void onPurchaseFinished(BillingOutcome result) {
            SkuItem sku = ((PaymentController) host).selectedSku;
            String price = "", currency = "";
            if (sku != null) {
                price = String.valueOf(LiveUtils.microsToSeconds(sku.getPriceMicros()));
                currency = sku.getCurrency();
            }
            String source = getSource(), root = extras.getString("root"),
                    targetJid = getTargetJid(),
                    sourceType = getSourceType();
            Purchase p = null;
            EventParams params = EventLogger.createParams();
            // Only the first purchase in result.b, read as a map of purchases, is described in the
            // event.
            if (result.b != null && ((Map) result.b).size() > 0) {
                p = (Purchase) ((Map.Entry) ((Map) result.b).entrySet().iterator().next()).getValue();
            }
            if (p != null) {
                if (!p.getProducts().isEmpty()) {
                    params.put("sku", (String) p.getProducts().get(0));
                }
                params.put("orderId", p.getOrderId());
                params.put("token", p.getPurchaseToken());
                params.put("purchase_time", String.valueOf(p.getPurchaseTime()));
                params.put("auto_renewing", String.valueOf(p.isAutoRenewing()));
            }
            params.put("result", String.valueOf(result.c()));
            params.put("desc", BillingManager.responseCodeToString(result.a));
            params.put("source", source);
            params.put("price", price);
            params.put("currency", currency);
            params.put("root", root);
            params.put("target_jid", targetJid);
            params.put("source_type", sourceType);
            EventLogger.sendEvent("event_billing_purchase", params);
            // On success the purchases go through handlePurchases as a fresh purchase (not a
            // restore) with purchase logging turned on.
            if (result.c()) {
                handlePurchases(GooglePayChannel.this, (Map) result.b, false, true);
            } else {
                // Code 7 re-queries the inventory without restore, code 3 closes the dialog and
                // shows the LearnMoreDialog, and any other code only closes the dialog.
                switch (result.a) {
                    case 7:
                        queryInventory(GooglePayChannel.this, false);
                        break;
                    case 3:
                        dismissLoading();
                        if (UIHelper.isValidActivity(context)) {
                            LearnMoreDialog.show(context);
                        }
                        break;
                    default:
                        dismissLoading();
                        break;
                }
            }
            VCProto$MainInfoResponse mainInfo = SessionManager.getInstance().mainInfo;
            if (mainInfo != null) {
                VCProto$CommonConfig config = mainInfo.commonConfig;
                if (config != null) {
                    // Each result whose code is neither 0 nor 1 adds one to a session-wide
                    // counter, which is not reset here. With a threshold of 3, the third such
                    // failure and every later one show PayErrorDialogFragment, provided the
                    // context is a valid AppCompatActivity.
                    boolean bInterrupt = result.a != 0
                            && result.a != 1;
                    if (bInterrupt && config.errorDialogThreshold > 0) {
                        SessionManager.getInstance().counter++;
                        if (SessionManager.getInstance().counter >= config.errorDialogThreshold) {
                            if (context instanceof AppCompatActivity && UIHelper.isValidActivity(context)) {
                                PayErrorDialogFragment fragment = new PayErrorDialogFragment();
                                fragment.show(((AppCompatActivity) context).getSupportFragmentManager(),
                                        "PayErrorDialogFragment");
                            }
                        }
                    }
                }
            }
            // report complete
            PaymentReporter reporter = PaymentReporter.Holder.instance;
            String productId = sku != null ? sku.getProductId() : null;
            // One RESULT report is sent per purchase in result.b, using its first product id; when
            // there are none, a single report uses the selected SKU's id, or null if none was
            // selected.
            if (result.b != null && !((Map) result.b).isEmpty()) {
                Set<String> skuSet = ((Map) result.b).keySet();
                for (String s : skuSet) {
                    Purchase pr = (Purchase) ((Map) result.b).get(s);
                    if (pr != null) {
                        String pid = pr.getProducts().isEmpty() ? null : (String) pr.getProducts().get(0);
                        PaymentReporter.reportPayment(result.a, pid, reporter.tag,
                                "RESULT", pr.getOrderId(), BillingManager.responseCodeToString(result.a));
                    }
                }
            } else {
                PaymentReporter.reportPayment(result.a, productId, reporter.tag,
                        "RESULT", null, BillingManager.responseCodeToString(result.a));
            }
        }
    };

    public final BillingListener setupListener = new BillingListener() {
        @Override
        public void onBillingResult(BillingOutcome result) {
            String source = getSource();
            String targetJid = getTargetJid();
            EventParams params = EventLogger.createParams();
            params.put("result", String.valueOf(result.c()));
            params.put("response", String.valueOf(result.a));
            params.put("source", source);
            params.put("target_jid", targetJid);
            EventLogger.sendEvent("event_billing_setup", params);

            if (result.c()) {
                // On success, product details are queried and owned purchases re-read with
                // isRestore true.
                queryPurchases();
                queryInventory(GooglePayChannel.this, true);
            }
            // The helper must be a PaymentController; it holds the selected SKU and the selection
            // subject.
            PaymentController controller = (PaymentController) helper;
            PublishSubject<PaymentController.ChannelEvent> subject = controller.selectionSubject;
            // subject already completed without error
            if (subject.hasComplete()) {
                // If the selection subject has already completed, the pending selection is
                // cancelled instead of emitting an event.
                controller.cancelPending();
            } else {
                PaymentController.ChannelEvent event = new PaymentController.ChannelEvent();
                event.state = 2;
                if (result.c()) {
                    // The event carries the selected SKU only after a successful setup; after a
                    // failure its sku stays unset.
                    event.sku = controller.selectedSku;
                }
                subject.onNext(event);
            }

        }

        @Override
        public void onDisconnected() {
            // A disconnect is only logged; this listener does not reconnect.
            androidx.activity.EventHelpers.sendEvent("source", getSource(), "event_billing_disconnected");
        }
    };

    public final PurchaseListener consumeListener = new PurchaseListener() {
        @Override
        public void onBillingResult(BillingOutcome result) {
            // On success result.b is read as the consumed purchase token, and every cached
            // purchase with that token is dropped, so later SKU lists no longer attach it to its
            // item.
            if (result.c()) {
                String purchaseToken = (String) result.b;
                Iterator<Map.Entry<String, Purchase>> iterator = purchases.entrySet().iterator();
                while (iterator.hasNext()) {
                    Purchase p = iterator.next().getValue();
                    if (TextUtils.equals(p.getPurchaseToken(), purchaseToken)) {
                        iterator.remove();
                    }
                }
            }
            // The consume result is logged whether it succeeded or failed.
            EventLogger.logBillingConsume(result, getSource(), getTargetJid(), getSourceType());
        }
    };

    public final BillingEventListener emptyListener = new BillingEventListener() {
    };


    /**
     * Helpers
     */

    public final void onSkuItemsUpdated(HashMap skuMap) {
        // Builds fresh lists per item type: an item is kept if it is active or has a cached
        // purchase, the cached purchase (or null) is set on it, and the list is sorted by
        // ascending priority. For example, A (active, priority 5), B (inactive, purchased,
        // priority 1) and C (inactive, not purchased) give [B, A]. A type left with no items still
        // maps to an empty list.
        final HashMap map = new HashMap<>();
        for (Object itemType : skuMap.keySet()) {
            List<SkuItem> list = new ArrayList<>();
            Map<String, SkuItem> items = (Map<String, SkuItem>) skuMap.get(itemType);
            if (items != null) {
                for (SkuItem skuItem : items.values()) {
                    if (!skuItem.isActive() && purchases.get(skuItem.getProductId()) == null) {
                        continue;
                    }
                    // setPurchase changes the item objects taken from skuMap themselves, not
                    // copies made here.
                    skuItem.setPurchase((Purchase) purchases.get(skuItem.getProductId()));
                    list.add(skuItem);
                }
            }
            if (!list.isEmpty()) Collections.sort(list, new PriorityComparator());
            map.put((Integer) itemType, list);
        }
        // Nothing is posted once release() has cleared the handler or when no callback was given.
        if (callback != null && handler != null) {
            handler.post(new SkuMapUpdater(this, map));
        }
    }

    public static void handlePurchases(final GooglePayChannel channel,
                                       Map<String, Purchase> purchases,
                                       final boolean isRestore, final boolean log) {
        // With nothing to handle, the progress dialog is closed and nothing is verified.
        if (purchases == null || purchases.isEmpty()) {
            channel.dismissLoading();
            return;
        }
        SkuCatalog cache = channel.skuCatalog;
        HashMap skuConfigs = SkuCatalog.getSkuConfigs();
        // A one-element array so that the same counter is handed to every PurchaseVerifyCallback
        // created below.
        final int[] requestCount = {0};
        // Purchases are cached and the SKU lists refreshed before any verification starts.
        channel.cacheAndDispatch(purchases);
        boolean enableFacebookBilling = false;
        VCProto$MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        if (mainInfo != null) {
            enableFacebookBilling = mainInfo.facebookBillingEnabled;
        }

        for (Purchase purchase : purchases.values()) {
            // Purchases with no product, or whose first product has no SKU config, are neither
            // counted nor verified.
            if (purchase.getProducts().isEmpty()) continue;
            VCProto$IabSku sku = (VCProto$IabSku) skuConfigs.get(purchase.getProducts().get(0));
            if (sku == null) continue;

            // The purchase parameters are extended with each extra read as a string, then with
            // source and source type, which overwrite any extras of the same name.
            HashMap dat = LiveUtils.buildPurchaseParams(purchase);
            BaseBundle extras = channel.extras;
            HashMap extraMap = new HashMap<>();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    extraMap.put(key, extras.getString(key));
                }
            }
            dat.putAll(extraMap);
            dat.put("source", channel.getSource());
            dat.put("source_type", channel.getSourceType());
            // The Facebook purchase event is sent here only when Facebook billing is off and
            // logging was requested. Its value is the price in micros times the item's discount;
            // for example 4,990,000 × 0.7 = 3,493,000 micros, converted by
            // LiveUtils.microsToSeconds.
            if (!enableFacebookBilling && log) {
                SkuItem item = (SkuItem) cache.getSkuItems().get(sku.productId);
                if (item != null) {
                    double valueToSum = item.getPriceMicros() * item.getLogPurchasediscount();
                    String currency = item.getCurrency();
                    EventLogger.logFacebookBilling(LiveUtils.microsToSeconds((long) valueToSum), currency, dat);
                }
            }
            requestCount[0]++;
            // Each remaining purchase is sent for verification, and its disposable is kept so
            // release() can cancel it.
            Disposable disposable = IabVerifier.verifyIab((String) purchase.getProducts().get(0), purchase.getPurchaseToken(),
                    sku.type, channel.getSourceType(),
                    extras.getString("sid"),
                    new PurchaseVerifyCallback(channel, sku, purchase, enableFacebookBilling, dat, requestCount, isRestore));
            if (disposable != null) {
                channel.subscriptions.add(disposable);
            }
        }
        // When no verification was started, the dialog is closed here; otherwise this method
        // leaves it showing.
        if (requestCount[0] == 0) {
            channel.dismissLoading();
        }
    }

    public final void cacheAndDispatch(Map<String, Purchase> purchases) {
        // An empty map changes nothing and triggers no refresh.
        if (purchases.isEmpty()) return;
        // Entries with a key already present replace the older purchase.
        this.purchases.putAll(purchases);
        SkuCatalog cache = this.skuCatalog;
        // SKU lists are rebuilt only once the catalog holds items; until then the purchases are
        // just cached.
        if (cache.skuItems.isEmpty()) {
            return;
        }
        onSkuItemsUpdated(cache.skuItems);
    }

    public static void queryInventory(final GooglePayChannel channel, final boolean isRestore) {
        // In-app purchases are always queried and passed isRestore. For subscriptions, a verified
        // account uses PurchaseQueryListener, which is not given isRestore, and any other account
        // uses RestorePurchasesListener with isRestore.
        channel.billingClient.queryProducts(SkuType.INAPP.toString(), new PurchaseQueryListener2(channel, isRestore));
        // query subscriptions
        if (AccountHelper.getInstance().isVerified()) {
            channel.billingClient.queryProducts(SkuType.SUBS.toString(), new PurchaseQueryListener(channel));
        } else {
            channel.billingClient.queryProducts(SkuType.SUBS.toString(), new RestorePurchasesListener(channel, isRestore));
        }
    }

    /**
     * Class definitions
     */

    /**
     * sku item comparator, sort by ascending priority
     */
    public static final class PriorityComparator implements Comparator {
        @Override
        public final int compare(Object o1, Object o2) {
            SkuItem lhs = (SkuItem) o1;
            SkuItem rhs = (SkuItem) o2;
            // A negative difference puts the lower priority first: priorities 1 and 5 give -4, so
            // 1 sorts ahead.
            return lhs.getPriority() - rhs.getPriority();
        }
    }

}
