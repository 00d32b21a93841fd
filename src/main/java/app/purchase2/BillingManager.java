/*
 * Wraps a Play Billing client that connects with a bounded retry loop, queries owned purchases,
 * consumes purchases, handles product details and purchase history responses, and checks purchase
 * signatures against an RSA public key. Client callbacks arrive through the listener fields
 * declared here and are passed on to the listener objects that callers assign (purchaseListener,
 * restoreListener, consumeCallbackHolder, skuListener, queryListener). connect, the setup
 * callback, scheduleReconnect and retryRunnable share state and retryCount to drive retries on the
 * main-thread handler. Verified purchases reach callers as a map from first product id to
 * Purchase.
 */
package app.purchase2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import app.billing2.BillingEventListener;
import app.billing2.BillingListener;
import app.billing2.PurchaseListener;
import app.billing2.QueryListener;
import app.billing2.PurchaseResultCallback;
import app.billing2.SkuListener;
import app.config2.ConfigurationStore;
import io.reactivex.Observable;
import purchase.UnlockType;
import app.remote.ErrorConsumer;
import app.remote.RequestHelper;
import sku.SkuCatalog;
import sku.SkuItemsListener;
import store.SkuDetailsCallback;
import com.alibaba.fastjson.JSON;

import com.android.billingclient.api.BillingOutcome;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.facebook.StreamSources;
import com.facebook.StreamChecks;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$IabSku;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.utility.ResponseCache;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BillingManager {

    public BillingClient billingClient;
    public String publicKey;
    public BillingListener purchaseListener;
    public PurchaseResultCallback restoreListener;
    public QueryListener queryListener;
    public PurchaseListener consumeCallbackHolder;
    public SkuListener skuListener;
    public BillingEventListener eventListener;
    /**
     * connect only starts a connection from STOP, DISCONNECTED or ERROR, so while CONNECTING,
     * CONNECTED or UNAVAILABLE it does nothing.
     */
    public ConnectionState state = ConnectionState.STOP;
    /**
     * Reconnect attempts left: 1 when built from an Activity, 5 otherwise, reset to that value
     * after each successful setup and decremented by retryRunnable before each retry.
     */
    public int retryCount;
    /**
     * Once true, scheduleReconnect posts no further retries.
     */
    public final AtomicBoolean disposed = new AtomicBoolean(false);
    /**
     * Bound to the main looper, so retries run on the main thread.
     */
    public Handler handler;
    public boolean fromActivity = false;

    /**
     * Turns a product details response into SkuItems in the SkuCatalog behind skuListener,
     * notifies the catalog's listener and caches the items; nothing happens while skuListener is
     * null.
     */
    public final ProductDetailsResponseListener purchaseHistoryListener = new ProductDetailsResponseListener() {
        @Override
        public void onProductDetailsResponse(com.android.billingclient.api.BillingResult result, List<ProductDetails> purchaseHistoryRecordList) {
            SkuListener listener = skuListener;
            if (listener != null) {
                HashMap details = new HashMap<>();
                if (!purchaseHistoryRecordList.isEmpty()) {
                    for (ProductDetails purchaseHistoryRecord : purchaseHistoryRecordList) {
                        // Records are keyed by their product id, and a later record with the same key
                        // replaces the earlier one.
                        details.put(purchaseHistoryRecord.getProductId(), purchaseHistoryRecord);
                    }
                }
                int code = result.getResponseCode();
                // skuListener must be a SkuDetailsCallback here or this cast throws
                // ClassCastException; the catalog's skuItems map is updated in place.
                SkuCatalog catalog = ((SkuDetailsCallback) listener).controller.skuCatalog;
                // With a non-zero response code the store data is dropped, so no items are built,
                // but the catalog listener is still notified and the cache rewritten with the
                // current items.
                if (code != 0) {
                    details = null;
                }
                HashMap skuItems = catalog.skuItems;
                if (details != null && !details.isEmpty()) {
                    HashMap iabSkus = SkuCatalog.getIabSkus();
                    for (UnlockType type : (Set<UnlockType>) iabSkus.keySet()) {
                        Map skusOfType = (Map) iabSkus.get(type);
                        if (skusOfType != null && !skusOfType.isEmpty()) {
                            for (String sku : (Set<String>) skusOfType.keySet()) {
                                // Only skus that the server lists for this unlock type and the
                                // store also returned are added; for example, server skus a and b
                                // with store details only for a yield one item, a.
                                if (details.get(sku) == null) {
                                    continue;
                                }
                                // Items are grouped under the unlock type's key; a missing group
                                // is created here and stored by the put below.
                                Map itemsOfType = (Map) skuItems.get(type.getKey());
                                if (itemsOfType == null) {
                                    itemsOfType = new HashMap<>();
                                }
                                SkuItem item = new SkuItem();
                                VCProto$IabSku iabSku = (VCProto$IabSku) skusOfType.get(sku);
                                // Without a server entry the item stays a default SkuItem;
                                // otherwise the server data is parsed and merged with the store's
                                // ProductDetails.
                                if (iabSku != null) {
                                    item = SkuItem.parse(iabSku).mergeStoreSku((ProductDetails) details.get(sku));
                                }
                                itemsOfType.put(sku, item);
                                skuItems.put(type.getKey(), itemsOfType);
                            }
                        }
                    }
                    // remember the store currency of the first product when it changed
                    ProductDetails first = (ProductDetails) ((Map.Entry) details.entrySet().iterator().next()).getValue();
                    if (first != null && first.getOneTimePurchaseOfferDetails() != null && !TextUtils.isEmpty(first.getOneTimePurchaseOfferDetails().getPriceCurrencyCode())
                            && !TextUtils.equals(ConfigurationStore.getInstance().readString("gp_currency"), first.getOneTimePurchaseOfferDetails().getPriceCurrencyCode())) {
                        ConfigurationStore.getInstance().putString2("gp_currency", first.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());
                        // The new currency is stored before the request is sent, so the next
                        // response in the same currency does not trigger it again.
                        RequestHelper.subscribe(Observable.create(new StreamSources(10)), new StreamChecks(14), new ErrorConsumer(13));
                    }
                }
                SkuItemsListener itemsListener = catalog.listener;
                if (itemsListener != null) {
                    itemsListener.onSkuItemsUpdated(skuItems);
                }
                // The whole skuItems map is serialized to JSON and saved as bytes under
                // "cache_key_bsi" on every response.
                ResponseCache.getInstance().saveAsync("cache_key_bsi", JSON.toJSON(skuItems).toString().getBytes());
            }
        }
    };
    /**
     * Passes each consume result to consumeCallbackHolder as a BillingOutcome built from the
     * purchase token and response code; results are dropped while it is null.
     */
    public final com.android.billingclient.api.ConsumeResponseListener consumeListener = new com.android.billingclient.api.ConsumeResponseListener() {
        @Override
        public void onConsumeResponse(com.android.billingclient.api.BillingResult result, String purchaseToken) {
            if (consumeCallbackHolder != null) {
                PurchaseListener listener = consumeCallbackHolder;

                listener.onBillingResult(new BillingOutcome(purchaseToken, result.getResponseCode()));
            }
        }
    };
    public final com.android.billingclient.api.BillingClientStateListener connectionListener = new com.android.billingclient.api.BillingClientStateListener() {
        @Override
        public void onBillingSetupFinished(com.android.billingclient.api.BillingResult result) {

            // The setup result reaches purchaseListener before state changes, so that listener
            // runs while the old state is still set.
            BillingOutcome billingResult = new BillingOutcome(result.getResponseCode(), 2);
            if(purchaseListener != null) {
                purchaseListener.onBillingResult(billingResult);
            }
            final int code = billingResult.a;
            // Only DISCONNECTED and ERROR lead to a retry in scheduleReconnect; CONNECTED and
            // UNAVAILABLE end the loop.
            switch (code) {
                case 0: // success
                    state = ConnectionState.CONNECTED;
                    // A successful setup restores the full retry budget, so a later failure gets 1
                    // or 5 fresh attempts.
                    retryCount = (fromActivity ? 1 : 5);
                    break;
                case -1: // disconnect, reconnect later
                    state = ConnectionState.DISCONNECTED;
                    break;
                case 3: // billing unavailable
                    state = ConnectionState.UNAVAILABLE;
                    break;
                default:
                    state = ConnectionState.ERROR;
            }
            scheduleReconnect(BillingManager.this);

        }

        @Override
        public void onBillingServiceDisconnected() {
            // A lost connection is passed on to purchaseListener, which BillingListener provides for.
            if (purchaseListener != null) {
                purchaseListener.onDisconnected();
            }
        }

    };
    /**
     * Spends one retry before reconnecting. With a budget of 5 and every setup failing, the count
     * goes 4, 3, 2, 1, 0; after the next failure scheduleReconnect sees 0 and stops, giving six
     * connection attempts in all.
     */
    public final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            retryCount--;
            connect();
        }
    };
    /**
     * Receives subscription purchase history; it holds this manager so it can reach queryListener.
     */
    public final SkuDetailsListener skuDetailsQueryListener;


    /**
     * publicKey is the Base64 X.509 RSA key used by verifyAndMapPurchases; a context whose
     * application context is null throws IllegalArgumentException after the fields above are set.
     */
    public BillingManager(Context context, String publicKey) {
        PurchasesUpdatedListener purchaseUpdateListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(com.android.billingclient.api.BillingResult result, List<Purchase> purchases) {
                if (restoreListener != null) {
                    // Purchases pushed by the client are signature-checked and keyed by product
                    // before they reach restoreListener; unverified ones are left out, and updates
                    // are dropped while restoreListener is null.
                    HashMap map = verifyAndMapPurchases(purchases);
                    BillingOutcome billingResult = new BillingOutcome(map, result.getResponseCode());
                    restoreListener.onPurchaseFinished(billingResult);
                }

            }
        };
        this.skuDetailsQueryListener = new SkuDetailsListener(this);
        this.publicKey = publicKey;
        fromActivity = context instanceof Activity;
        retryCount = fromActivity ? 1 : 5;
        handler = new Handler(Looper.getMainLooper());

        // The client is built on the application context rather than on the context passed in.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        // Building registers the purchase update listener and enables pending purchases; no
        // connection is made until connect is called.
        this.billingClient = BillingClient.newBuilder(applicationContext).setListener(purchaseUpdateListener).enablePendingPurchases().build();
    }

    /**
     * Moving to CONNECTING before starting makes a second call during setup do nothing; the
     * outcome arrives in connectionListener.
     */
    public final void connect() {
        switch (state) {
            case DISCONNECTED:
            case ERROR:
            case STOP:
                state = ConnectionState.CONNECTING;
                billingClient.startConnection(connectionListener);
        }

    }


    /**
     * Queues one retry 3 seconds later when the manager is not disposed, has retries left and is
     * in ERROR or DISCONNECTED; any other state or an exhausted budget ends the loop.
     */
    public static void scheduleReconnect(BillingManager manager) {
        if (manager.disposed.get()) {
            return;
        }
        if (manager.retryCount <= 0) {
            return;
        }
        switch (manager.state) {
            case ERROR:
            case DISCONNECTED: {
                // Removing the pending runnable first keeps at most one retry queued, even when
                // this runs twice in quick succession.
                manager.handler.removeCallbacks(manager.retryRunnable);
                manager.handler.postDelayed(manager.retryRunnable, TimeUnit.SECONDS.toMillis((long) 3));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Asks the client asynchronously for owned purchases of the given product type ("inapp" or
     * "subs" in this code) and delivers them to listener.
     */
    public final void queryProducts(final String skuType, final PurchasesResponseListener listener) {
        try {
            QueryPurchasesParams.Builder p = QueryPurchasesParams.newBuilder();
            // A null type throws IllegalArgumentException to the caller, because only
            // IllegalStateException is caught below.
            if (skuType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            QueryPurchasesParams params = p.setProductType(skuType).build();
            this.billingClient.queryPurchasesAsync(params, listener);
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Starts an asynchronous consume whose result arrives in consumeListener; a null purchase or
     * token throws IllegalArgumentException before the client is called.
     */
    public final void consume(Purchase purchase) {
        if(purchase == null) {
            throw new IllegalArgumentException("purchase is null, cannot consume.");
        }

        // The value the client uses as the consume token is the purchase token, despite the local
        // variable's name.
        String productId = purchase.getPurchaseToken();
        if(productId == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        com.android.billingclient.api.ConsumeParams params = com.android.billingclient.api.ConsumeParams.newBuilder().setPurchaseToken(productId).build();
        BillingClient client = this.billingClient;
        com.android.billingclient.api.ConsumeResponseListener listener = this.consumeListener;
        // When the client is not ready, or the async call cannot be scheduled, the library still
        // calls the listener with its error result.
        client.consumeAsync(params, listener);
    }


    /**
     * Returns a map from each verified purchase's first product id to the purchase. A purchase is
     * kept only if its original JSON, the public key and its signature are non-empty and an
     * SHA1withRSA check of the JSON bytes against the decoded signature passes; null or empty
     * input gives an empty map.
     */
    public final HashMap verifyAndMapPurchases(List purchases) {
        HashMap purchaseMap = new HashMap();
        if(purchases != null && purchases.size() > 0) {
            Iterator it = purchases.iterator();
            while(it.hasNext()) {
                Purchase purchase = (Purchase)it.next();
                String data = purchase.getOriginalJson();
                if(TextUtils.isEmpty(data) || TextUtils.isEmpty(this.publicKey)) {
                    data = null;
                } else {
                    String signature = purchase.getSignature();
                    if(TextUtils.isEmpty(signature)) {
                        data = null;
                    } else {
                        PublicKey publicKey;
                        try {
                            // The key is decoded again for each purchase; a key that is not valid
                            // Base64 or not an X.509 RSA key throws out of the method, so no map
                            // is returned at all.
                            byte[] decodedKey = Base64.decode(this.publicKey, 0);
                            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                            publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
                        } catch (NoSuchAlgorithmException e) {
                            throw new RuntimeException(e);
                        } catch (InvalidKeySpecException e) {
                            throw new IllegalArgumentException(e);
                        }

                        // By contrast, any failure while verifying, including a signature that is
                        // not valid Base64, only drops this purchase.
                        try {
                            Signature verifier = Signature.getInstance("SHA1withRSA");
                            verifier.initVerify(publicKey);
                            verifier.update(data.getBytes());
                            if(!verifier.verify(Base64.decode(signature, Base64.DEFAULT))) {
                                data = null;
                            }
                        } catch (NoSuchAlgorithmException e) {
                            data = null;
                        } catch (InvalidKeyException e) {
                            data = null;
                        } catch (SignatureException e) {
                            data = null;
                        } catch (IllegalArgumentException e) {
                            data = null;
                        }
                    }
                }

                // Purchases without products are skipped, and a later purchase with the same first
                // product replaces the earlier one.
                if(data != null && purchase.getProducts().size() > 0) {
                    String sku = (String) purchase.getProducts().get(0);
                    purchaseMap.put(sku, purchase);
                }
            }
        }

        return purchaseMap;
    }

    /**
     * Reports a non-zero response code to restoreListener with a null purchase map; code 0 or a
     * null listener is ignored.
     */
    public final void notifyError(int responseCode) {
        if (responseCode != 0) {
            if(restoreListener != null) {
                PurchaseResultCallback listener = restoreListener;
                BillingOutcome billingResult = new BillingOutcome((HashMap) null, responseCode);
                listener.onPurchaseFinished(billingResult);
            }
        }
    }

    /**
     * Gives a log label for a billing response code; for example, 7 gives "item_already_owned" and
     * an unlisted code such as 12 gives "unknown response 12".
     */
    public static String responseCodeToString(int responseCode) {
        switch(responseCode) {
            case 0:
                return "Success";
            case 1:
                return "user_canceled";
            case 2:
                return "service_unavailable";
            case 3:
                return "billing_unavailable";
            case 4:
                return "item_unavailable";
            case 5:
                return "developer_error";
            case 6:
                return "error";
            case 7:
                return "item_already_owned";
            case 8:
                return "item_not_owned";
            case -1:
                return "service_disconnected";
            case -2:
                return "feature_not_supported";
            default:
                return "unknown response " + responseCode;
        }
    }

    /**
     * STOP is only the initial value; nothing in this class sets it again.
     */
    public enum ConnectionState {
        STOP,
        CONNECTING,
        CONNECTED,
        DISCONNECTED,
        UNAVAILABLE,
        ERROR
    }
}
