package app.billing;

import com.android.billingclient.api.Purchase;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$IABVerifyResponse;
import com.lanreto.livechat.module.billing.model.SkuItem;

import app.billing3.SkuType;

import java.util.List;
import java.util.Map;

/**
 * Receives billing results from the payment controller.
 */
public interface PurchaseCallback {

    /** Called with the verification result of a purchase. */
    void onVerified(VCProto$IABVerifyResponse result, boolean success,
                             SkuType skuType, Purchase billingResult);

    /** Called with the loaded SKU lists. */
    void onSkuListLoaded(Map<Integer, List<SkuItem>> skuMap);
}
