// Stand-in for Google Play's billing service and the API server's billing keys: the Play side is the Play Store's billing service that the billing library binds (product details of the products listed on it, the purchases it holds, a buy intent refused as billing unavailable), and no purchase exists unless a test's own call makes one (buy), which signs it with a key of its own (the app's billing_public_key is a placeholder whose private half nobody holds, so no purchase verifies) and sends the Play Store's PURCHASES_UPDATED broadcast; iab_verify credits the signed-in account's coins on the API stand-in only for a purchase token it sold.
package standin;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.protobuf.nano.MessageNano;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$IABVerifyRequest;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$IABVerifyResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$IabSku;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentOrderRequest;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentOrderResponse;

import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The server side puts the catalog in the API stand-in's (main_info's iab SKUs) and keeps the
 * orders it created; coins are the API stand-in's, per account. The Play side keeps the purchase
 * tokens it handed out.
 */
public final class PlayBillingStandIn {
    public final Map<String, VCProto$IabSku> catalog;
    public final Set<String> soldTokens = ConcurrentHashMap.newKeySet();
    /** Verified purchase tokens, each with the user id of the account it was credited to. */
    public final Map<String, String> verifiedTokens = new ConcurrentHashMap<>();
    public final Map<String, String> orders = new ConcurrentHashMap<>();

    /** The API server whose billing keys this serves (its payment channels, orders and history). */
    public ApiStandInServer server;

    private PlayBillingStandIn(ApiStandInServer server) {
        this.server = server;
        this.catalog = server.iabSkus;
    }

    /** Adds the SKUs to the server's catalog and serves iab_verify and create_order on it. */
    public static PlayBillingStandIn install(ApiStandInServer server, VCProto$IabSku... skus) {
        PlayBillingStandIn billing = new PlayBillingStandIn(server);
        for (VCProto$IabSku sku : skus) {
            billing.catalog.put(sku.productId, sku);
        }
        server.handlers.put("iab_verify", body -> billing.verify(MessageNano.mergeFrom(new VCProto$IABVerifyRequest(), body)));
        server.handlers.put("create_order", body -> billing.createOrder(MessageNano.mergeFrom(new VCProto$PaymentOrderRequest(), body)));
        server.handlers.put("confirm", body -> billing.confirm(MessageNano.mergeFrom(
                new com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentVerifyRequest(), body)));
        return billing;
    }

    /** A coin SKU of the server's catalog. */
    public static VCProto$IabSku coinSku(String productId, int counts) {
        VCProto$IabSku sku = new VCProto$IabSku();
        sku.productId = productId;
        sku.type = "inapp";
        sku.counts = counts;
        sku.active = true;
        sku.title = counts + " coins";
        return sku;
    }

    /**
     * The app sends the SKU as receipt and the purchase token as productId (RequestBuilder); the
     * coins go to the account signed in on the requesting device, once per token. The reply's
     * field balance is what the client reads as the token's owner type (EventLogger): 3 no owner
     * before (credited now, the purchase is logged), 1 the requester's, 2 another account's.
     */
    private synchronized MessageNano verify(VCProto$IABVerifyRequest request) {
        VCProto$IABVerifyResponse response = new VCProto$IABVerifyResponse();
        VCProto$IabSku sku = catalog.get(request.receipt);
        String token = request.productId;
        ApiStandInServer.Account account = server.signedIn(request.deviceInfo);
        String owner = sku == null || account == null || !soldTokens.contains(sku.productId + "/" + token)
                ? "" : verifiedTokens.putIfAbsent(token, account.userId);
        if (owner == null) {
            server.recharge(account.userId, sku.counts);
            response.resultCode = 1;
            response.balance = 3;
        } else {
            response.resultCode = 0;
            response.balance = owner.isEmpty() ? 0 : owner.equals(account.userId) ? 1 : 2;
        }
        response.accountInfo = account == null ? null : server.accountInfo(account);
        return response;
    }

    private MessageNano createOrder(VCProto$PaymentOrderRequest request) {
        VCProto$PaymentOrderResponse response = new VCProto$PaymentOrderResponse();
        if (!catalog.containsKey(request.productId)) {
            response.resultCode = 0;
            response.message = "unknown product " + request.productId;
        } else {
            ApiStandInServer.Order order = server.addOrder(request);
            response.resultCode = 1;
            response.orderNo = order.orderNo;
            response.payInfo = order.payInfo;
            orders.put(response.orderNo, request.productId);
        }
        return response;
    }

    /**
     * The test's own purchase: what the Play Store does once a user pays for productId, a signed
     * purchase in the PURCHASES_UPDATED broadcast that the billing library listens for; the Play side
     * holds it until it is consumed. Returns the purchase as the Play Store sent it.
     */
    public com.android.billingclient.api.Purchase buy(Context context, String productId) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        PrivateKey key = generator.generateKeyPair().getPrivate();
        String token = UUID.randomUUID().toString();
        soldTokens.add(productId + "/" + token);
        String json = "{\"orderId\":\"GPA." + UUID.randomUUID() + "\",\"packageName\":\"" + context.getPackageName()
                + "\",\"productId\":\"" + productId + "\",\"purchaseTime\":" + System.currentTimeMillis()
                + ",\"purchaseState\":0,\"purchaseToken\":\"" + token + "\",\"quantity\":1,\"acknowledged\":false}";
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(key);
        signature.update(json.getBytes());
        ArrayList<String> data = new ArrayList<>();
        data.add(json);
        ArrayList<String> signatures = new ArrayList<>();
        signatures.add(Base64.getEncoder().encodeToString(signature.sign()));
        Intent intent = new Intent("com.android.vending.billing.PURCHASES_UPDATED");
        intent.putExtra("RESPONSE_CODE", 0);
        intent.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", data);
        intent.putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", signatures);
        context.sendBroadcast(intent);
        owned.add(new String[]{productId, token, json, signatures.get(0)});
        return new com.android.billingclient.api.Purchase(json, signatures.get(0));
    }

    /** Products the Play Console lists for the app: product id to price in micros, in playCurrency. */
    public final Map<String, Long> playPrices = new ConcurrentHashMap<>();
    public volatile String playCurrency = "USD";
    /** Purchases the Play Store holds for the user (only those a test's buy made), until consumed. */
    public final List<String[]> owned = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Lists a product on Play at the given price. */
    public PlayBillingStandIn listOnPlay(String productId, long priceMicros) {
        playPrices.put(productId, priceMicros);
        return this;
    }

    /** The bind action and package of the Play Store's billing service, and the service's class. */
    public static final String PLAY_BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String PLAY_PACKAGE = "com.android.vending";
    public static final String PLAY_SERVICE_CLASS = "com.android.vending.billing.InAppBillingService";

    /**
     * The Play Store's billing service as the billing library binds it (the IInAppBillingService
     * binder protocol): every API version is supported; product details of the listed products;
     * the purchases it holds; a buy intent is refused with BILLING_UNAVAILABLE (no payment method
     * here), so nothing is paid for through it; consuming drops a held purchase.
     */
    public final Binder playService = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("com.android.vending.billing.IInAppBillingService");
            switch (code) {
                case 1: // isBillingSupported(int, String, String)
                case 10: // isBillingSupportedExtraParams(int, String, String, Bundle)
                    reply.writeNoException();
                    reply.writeInt(0);
                    return true;
                case 2: // getSkuDetails(int, String, String, Bundle)
                case 901: { // getSkuDetailsExtraParams(int, String, String, Bundle, Bundle)
                    data.readInt();
                    data.readString();
                    String type = data.readString();
                    Bundle skus = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
                    writeBundle(reply, productDetails(type, skus.getStringArrayList("ITEM_ID_LIST")));
                    return true;
                }
                case 4: // getPurchases(int, String, String, String)
                case 11: // getPurchasesExtraParams(int, String, String, String, Bundle)
                // Purchase history answers the same unconsumed purchases that getPurchases does,
                // unlike the Play Store, whose history also keeps purchases already consumed.
                case 9: { // getPurchaseHistory(int, String, String, String, Bundle)
                    data.readInt();
                    data.readString();
                    String type = data.readString();
                    writeBundle(reply, ownedPurchases(type));
                    return true;
                }
                // A buy intent is always refused here with RESPONSE_CODE 3 and no BUY_INTENT,
                // unlike the Play Store, which answers a supported request with a pending intent
                // that opens its purchase flow; held purchases come only from buy.
                case 3: // getBuyIntent
                case 8: // getBuyIntentExtraParams
                case 801: { // getBuyIntentToReplaceSkus
                    Bundle refused = new Bundle();
                    refused.putInt("RESPONSE_CODE", 3);
                    refused.putString("DEBUG_MESSAGE", "No payment method");
                    writeBundle(reply, refused);
                    return true;
                }
                case 5: // consumePurchase(int, String, String)
                case 12: // consumePurchaseExtraParams(int, String, String, Bundle)
                case 902: { // acknowledgePurchaseExtraParams(int, String, String, Bundle)
                    data.readInt();
                    data.readString();
                    String token = data.readString();
                    int result = 8;
                    for (String[] purchase : owned) {
                        if (purchase[1].equals(token)) {
                            // Acknowledging leaves the held purchase data unchanged, with
                            // acknowledged still false, unlike the Play Store, which marks the
                            // purchase acknowledged in what getPurchases returns afterwards.
                            if (code != 902) {
                                owned.remove(purchase);
                            }
                            result = 0;
                        }
                    }
                    if (code == 5) {
                        reply.writeNoException();
                        reply.writeInt(result);
                    } else {
                        Bundle answer = new Bundle();
                        answer.putInt("RESPONSE_CODE", result);
                        writeBundle(reply, answer);
                    }
                    return true;
                }
                default: // in-app messages and the rest: nothing to show
                    reply.writeNoException();
                    return true;
            }
        }
    };

    private static void writeBundle(Parcel reply, Bundle bundle) {
        reply.writeNoException();
        reply.writeInt(1);
        bundle.writeToParcel(reply, 0);
    }

    private Bundle productDetails(String type, List<String> productIds) {
        ArrayList<String> details = new ArrayList<>();
        if (productIds != null) {
            for (String productId : productIds) {
                Long micros = playPrices.get(productId);
                if (micros == null) {
                    continue;
                }
                VCProto$IabSku sku = catalog.get(productId);
                String title = sku != null && sku.title != null ? sku.title : productId;
                String price = String.format(java.util.Locale.US, "%s %.2f", playCurrency, micros / 1e6);
                details.add("{\"productId\":\"" + productId + "\",\"type\":\"" + type + "\",\"title\":\"" + title
                        + "\",\"name\":\"" + title + "\",\"description\":\"" + title + "\",\"skuDetailsToken\":\"" + productId
                        + "\",\"price\":\"" + price + "\",\"price_amount_micros\":" + micros + ",\"price_currency_code\":\"" + playCurrency
                        + "\",\"oneTimePurchaseOfferDetails\":{\"priceAmountMicros\":" + micros + ",\"priceCurrencyCode\":\""
                        + playCurrency + "\",\"formattedPrice\":\"" + price + "\"}}");
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    private Bundle ownedPurchases(String type) {
        ArrayList<String> items = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (String[] purchase : owned) {
            if ("inapp".equals(type)) {
                items.add(purchase[0]);
                data.add(purchase[2]);
                signatures.add(purchase[3]);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    /**
     * An order's status: orders are made here but no payment provider reports paying one, so a
     * known order stays PENDING (with its detail) and no coins come of it; an unknown order is refused.
     */
    private synchronized MessageNano confirm(com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentVerifyRequest request) {
        com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentVerifyResponse response =
                new com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentVerifyResponse();
        response.resultCode = 0;
        response.message = "unknown order " + request.orderId;
        for (ApiStandInServer.Order order : server.orders) {
            if (order.orderNo.equals(request.orderId)) {
                response.resultCode = 1;
                response.message = "PENDING";
                response.orderDetail = new com.lanreto.livechat.module.api.protocol.nano.VCProto$OrderDetail();
                response.orderDetail.orderId = order.orderNo;
                response.orderDetail.productName = order.productId;
            }
        }
        ApiStandInServer.Account account = server.signedIn(request.deviceInfo);
        response.accountInfo = account == null ? null : server.accountInfo(account);
        return response;
    }
}
