/*
 * Holds the shared billing setup: it owns a BillingManager, connects it when the first account
 * arrives and, after setup, restores owned purchases by verifying them and passing each one to
 * IabVerifier. SkuDetailsListener stores subscription purchase history in skuItemsByProduct, and
 * getSkuItem looks up SkuItems in a flat cache built from SkuCatalog. ensureInstance creates the
 * single shared instance.
 */
package app.purchase2;

import android.text.TextUtils;

import com.android.billingclient.api.BillingOutcome;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo;
import com.lanreto.livechat.module.billing.model.SkuItem;

import app.billing.PaymentReporter;
import app.billing2.BillingListener;
import app.billing2.PurchaseListener;
import app.billing2.QueryListener;
import sku.SkuCatalog;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import account.AccountHelper;
import account.AccountInfoListener;
import account.SessionManager;

public final class BillingRepository implements AccountInfoListener {


    /**
     * Set by the first non-null account, so the billing connection is started only once.
     */
    public final AtomicBoolean accountChecked = new AtomicBoolean(false);

    public final BillingManager billingManager;
    /**
     * Filled once by SkuDetailsListener from the first successful subscription history response;
     * null until then.
     */
    public Map<String, PurchaseHistoryRecord> skuItemsByProduct;
    /**
     * Flat sku-to-SkuItem map, built on the first lookup.
     */
    public HashMap skuCache = null;

    public static BillingRepository instance;


    public BillingRepository() {
        // Receives setup results; when c() on the outcome is true, the restore queries start.
        BillingListener purchaseListener = new BillingListener() {
            @Override
            public void onBillingResult(BillingOutcome result) {
                if (result.c()) {
                    pullRestoreProducts(BillingRepository.this);
                }
            }

            @Override
            public void onDisconnected() {

            }
        };
        QueryListener queryListener = new QueryCallback(this);
        PurchaseListener restoreCallback = new RestoreCallback();
        // The key comes from app resources and is what BillingManager checks purchase signatures
        // against.
        String publicKey = MiApp.instance.getString(R.string.billing_public_key);
        billingManager = new BillingManager(MiApp.instance, publicKey);
        billingManager.purchaseListener = purchaseListener;
        billingManager.consumeCallbackHolder = restoreCallback;
        billingManager.queryListener = queryListener;
        // Registering itself makes account changes reach onChange, which starts the connection.
        SessionManager.getInstance().addAccountListener(this);
        SessionManager.getInstance().addMainInfoListener(new AccountChangeListener());
    }

    /**
     * Runs after setup: in-app purchases are always queried, subscriptions only when AccountHelper
     * reports the account as not verified, and subscription purchase history always.
     */
    private static void pullRestoreProducts(BillingRepository repository) {
        final BillingManager manager = repository.billingManager;
        manager.queryProducts("inapp", new InAppRestoreListener(repository));
        boolean isVerified = AccountHelper.getInstance().isVerified();
        if(!isVerified) {
            manager.queryProducts("subs", new SubsRestoreListener(repository));
        }
        BillingClient client = manager.billingClient;
        SkuDetailsListener listener = manager.skuDetailsQueryListener;
        client.queryPurchaseHistoryAsync("subs", listener);
    }

    /**
     * Each purchase with a product goes to IabVerifier with its first product, token and type plus
     * a PurchaseRestoreCallback; in-app purchases are first reported to PaymentReporter.
     */
    public static void restorePurchases(BillingRepository repository, HashMap purchaseMap, String skuType) {
        if (!purchaseMap.isEmpty()) {
            for(Purchase p : (Collection<Purchase>) purchaseMap.values()) {
                if (p.getProducts().isEmpty()) {
                    continue;
                }
                if (TextUtils.equals(skuType, "inapp")) {
                    String sku = (String) p.getProducts().get(0);
                    String receipt = p.getOrderId();
                    // Each report gets a fresh random UUID, the order id as receipt and the
                    // "Success" label for code 0.
                    PaymentReporter.reportPayment(0, sku, UUID.randomUUID().toString(), "RESTORE", receipt, BillingManager.responseCodeToString(0));

                }
                IabVerifier.verifyIab((String) p.getProducts().get(0), p.getPurchaseToken(), skuType, "", "", new PurchaseRestoreCallback(repository, skuType, p));
            }
        }
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls build one
     * repository.
     */
    public static void ensureInstance() {
        if(instance == null) {
            synchronized(BillingRepository.class) {
                if(instance == null) {
                    instance = new BillingRepository();
                }
            }
        }
    }

    @Override
    public final void onChange(VCProto$AccountInfo account) {
        if (account == null) {
            return;
        }
        // getAndSet lets only the first non-null account connect; later changes return here.
        if (accountChecked.getAndSet(true)) {
            return;
        }
        if(billingManager != null) {
            billingManager.connect();
        }
    }

    /**
     * Returns null for an empty product, when the catalog has no items on the first build, or when
     * the product is not cached.
     */
    public final SkuItem getSkuItem(String product) {
        if (TextUtils.isEmpty(product)) {
            return null;
        } else {
            // The cache is built only while skuCache is null and reused after that, so later
            // catalog changes are not seen.
            if (this.skuCache == null) {
                this.skuCache = new HashMap();
                HashSet skusInServer = new HashSet();
                Map skuInMapping = new HashMap();
                Map allSkuItems;
                if ((allSkuItems = SkuCatalog.getAllSkuItems()) == null || allSkuItems.isEmpty()) {
                    return null;
                }

                Iterator iterator = ((Collection)allSkuItems.values()).iterator();

                Map map;
                while(iterator.hasNext()) {
                    map = (Map)iterator.next();
                    if (map != null && !map.isEmpty()) {
                        // Items of every unlock type are merged into one map; a sku listed under
                        // two types keeps the item merged last.
                        this.skuCache.putAll(map);
                    }
                }
            }

            if(this.skuCache != null && !this.skuCache.isEmpty()) {
                return (SkuItem)this.skuCache.get(product);
            } else {
                return null;
            }
        }
    }

    /** Query listener that keeps a reference to the repository it belongs to. */
    static final class QueryCallback implements QueryListener {
        final BillingRepository repository;

        QueryCallback(BillingRepository repository) {
            this.repository = repository;
        }
    }
}
