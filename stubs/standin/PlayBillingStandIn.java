// Stand-in for Google Play's billing service and the API server's billing keys: no purchase exists unless a test's own call makes one (buy), which signs it with a key of its own (the app's billing_public_key is a placeholder whose private half nobody holds, so no purchase verifies) and sends the Play Store's PURCHASES_UPDATED broadcast; iab_verify credits coins only for a purchase token it sold.
package standin;

import android.content.Context;
import android.content.Intent;

import com.google.protobuf.nano.MessageNano;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$IABVerifyRequest;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$IABVerifyResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$IabSku;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentOrderRequest;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentOrderResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserAccount;

import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The server side keeps the catalog (main_info's iab SKUs), the orders it created and the coin
 * balance of the signed-in account; the Play side keeps the purchase tokens it handed out.
 */
public final class PlayBillingStandIn {
    public final Map<String, VCProto$IabSku> catalog = new LinkedHashMap<>();
    public final Set<String> soldTokens = ConcurrentHashMap.newKeySet();
    public final Set<String> verifiedTokens = ConcurrentHashMap.newKeySet();
    public final Map<String, String> orders = new ConcurrentHashMap<>();
    public volatile long balance;

    private PlayBillingStandIn() {
    }

    /** Serves main_info, iab_verify and create_order on the server with the given SKUs. */
    public static PlayBillingStandIn install(ApiStandInServer server, VCProto$IabSku... skus) {
        PlayBillingStandIn billing = new PlayBillingStandIn();
        for (VCProto$IabSku sku : skus) {
            billing.catalog.put(sku.productId, sku);
        }
        server.handlers.put("main_info", body -> billing.mainInfo());
        server.handlers.put("iab_verify", body -> billing.verify(MessageNano.mergeFrom(new VCProto$IABVerifyRequest(), body)));
        server.handlers.put("create_order", body -> billing.createOrder(MessageNano.mergeFrom(new VCProto$PaymentOrderRequest(), body)));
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

    private VCProto$AccountInfo accountInfo() {
        VCProto$AccountInfo info = new VCProto$AccountInfo();
        info.userAccount = new VCProto$UserAccount();
        // AccountHelper.getBalance reads the balance from this field.
        info.userAccount.userId = balance;
        return info;
    }

    private synchronized MessageNano mainInfo() {
        VCProto$MainInfoResponse response = new VCProto$MainInfoResponse();
        response.statusCode = 1;
        response.iabSkus = catalog.values().toArray(new VCProto$IabSku[0]);
        response.accountInfo = accountInfo();
        response.propCategories = propCategories.toArray(new com.lanreto.livechat.module.api.protocol.nano.VCProto$PropCategory[0]);
        return response;
    }

    /** The app sends the SKU as receipt and the purchase token as productId (RequestBuilder). */
    private synchronized MessageNano verify(VCProto$IABVerifyRequest request) {
        VCProto$IABVerifyResponse response = new VCProto$IABVerifyResponse();
        VCProto$IabSku sku = catalog.get(request.receipt);
        String token = request.productId;
        if (sku == null || !soldTokens.contains(sku.productId + "/" + token) || !verifiedTokens.add(token)) {
            response.resultCode = 0;
        } else {
            balance += sku.counts;
            response.resultCode = 1;
        }
        response.balance = (int) balance;
        response.accountInfo = accountInfo();
        return response;
    }

    private MessageNano createOrder(VCProto$PaymentOrderRequest request) {
        VCProto$PaymentOrderResponse response = new VCProto$PaymentOrderResponse();
        if (!catalog.containsKey(request.productId)) {
            response.resultCode = 0;
            response.message = "unknown product " + request.productId;
        } else {
            response.resultCode = 1;
            response.orderNo = UUID.randomUUID().toString();
            orders.put(response.orderNo, request.productId);
        }
        return response;
    }

    /**
     * The test's own purchase: what the Play Store does once a user pays for productId, a signed
     * purchase in the PURCHASES_UPDATED broadcast that the billing library listens for.
     */
    public void buy(Context context, String productId) throws Exception {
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
    }

    /** The server's gift catalog (main_info's prop categories), which the gift panels list. */
    public final java.util.List<com.lanreto.livechat.module.api.protocol.nano.VCProto$PropCategory> propCategories = new java.util.concurrent.CopyOnWriteArrayList<>();
}
