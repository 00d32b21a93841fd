/*
 * A listener handed to a product-details query. When the answer arrives, it builds one
 * ProductDetailsParams, appends it to productParams, and launches the flow on the manager's
 * billingClient with a copy of the whole list, using context as the Activity. A failed query and
 * an empty product list both end in manager.notifyError, and nothing else is called after that.
 * kind only decides whether an offer token is attached.
 */
package details;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import app.purchase2.BillingManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Continues a purchase whose product details were not loaded yet: once the store answers, the
 * billing flow is launched for the first product (case 1 one-time product, case 2 subscription
 * with the token of its base offer). A failed query is passed to the manager as an error code; a
 * refused launch reaches the manager's purchases listener from the client itself.
 */
public final class ProductDetailsCallback implements ProductDetailsResponseListener {
    public final int kind;
    public final BillingManager manager;
    public final ArrayList productParams;
    public final Context context;

    public ProductDetailsCallback(int kind, BillingManager manager, ArrayList productParams, Context context) {
        this.kind = kind;
        this.manager = manager;
        // A null list becomes a new empty one, so the flow then holds only this product.
        this.productParams = productParams != null ? productParams : new ArrayList();
        this.context = context;
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> details) {
        if (result.getResponseCode() != 0 || details == null || details.isEmpty()) {
            // A success code that comes with no products is reported as 4, so the error handler is
            // never passed 0; a failure code is passed on unchanged.
            manager.notifyError(result.getResponseCode() != 0 ? result.getResponseCode() : 4);
            return;
        }
        // Only the first returned product is used; any others are ignored.
        ProductDetails product = details.get(0);
        BillingFlowParams.ProductDetailsParams.Builder productBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
        productBuilder.setProductDetails(product);
        if (kind == 2) {
            String offerToken = "";
            List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
            if (offers != null) {
                for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                    // The first offer with no offer id supplies the token. If no offer matches, or
                    // the offer list is null, setOfferToken gets the initial value.
                    if (TextUtils.isEmpty(offer.getOfferId())) {
                        offerToken = offer.getOfferToken();
                        break;
                    }
                }
            }
            productBuilder.setOfferToken(offerToken);
        }
        // The list is appended to, so any entries the caller put in it beforehand are launched
        // together with this product.
        productParams.add(productBuilder.build());
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(new ArrayList<>(productParams)).build();
        // The cast throws ClassCastException if context is not an Activity.
        manager.billingClient.launchBillingFlow((Activity) context, flowParams);
    }
}
