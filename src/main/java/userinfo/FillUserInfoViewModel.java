/*
 * Keeps the payer-information page's inputs and outcome across configuration changes. getPageUrl
 * joins the config's url with the token, sku and channel, and the page bridge writes completed and
 * reason.
 */
package userinfo;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$FillUserInfoPageConfig;

import webview.PaymentUrlBuilder;

/**
 * State of the payer-information page: the channel's page config, the payment it belongs to, the
 * page token pulled from the server ("" when none came) and whether the payer completed the form.
 */
public final class FillUserInfoViewModel extends ViewModel {
    public VCProto$FillUserInfoPageConfig pageConfig;
    public String sku;
    public String paymentChannel;
    public String channelType;
    /** The payment's event params (sku and where the payment started). */
    public Bundle extras;
    /**
     * getPageUrl reads the current value, so it should run only after a token has been set.
     */
    public final MutableLiveData<String> tokenResult = new MutableLiveData<>();
    public boolean completed;
    public String reason;

    /** The page's address (the config's url) with the app's common parameters, the token and the payment's sku and channel. */
    public String getPageUrl() throws Exception {
        // For example, a token t, sku s1 and channel c give buildUrl(message) followed by
        // "&token=t&sku=s1&channel=c".
        return PaymentUrlBuilder.buildUrl(pageConfig.message) + "&token=" + tokenResult.getValue()
                + "&sku=" + sku + "&channel=" + paymentChannel;
    }
}
