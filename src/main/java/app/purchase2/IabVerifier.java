/*
 * Sends an in-app purchase for server verification. verifyIab packs the sku, token, type, source
 * and sid into request params for the "iab_verify" call and subscribes. The response goes to the
 * callback through ResultDispatcher with code 8, and errors go through VerifyErrorHandler, which
 * reports null.
 */
package app.purchase2;

import android.text.TextUtils;

import com.lanreto.livechat.utility.Callback;

import app.callbacks.ResultDispatcher;
import app.remote.IabVerifyMapper;
import app.remote.RemoteRequests;
import app.remote.RequestParams;

import app.remote.RequestHelper;

import io.reactivex.disposables.Disposable;

public final class IabVerifier {
    public static Disposable verifyIab(String sku, String purchaseToken, String productType, String sourceType, String sid, Callback callback) {
        // An empty sku or token skips the request: the callback gets null at once and null is
        // returned in place of a Disposable.
        if(TextUtils.isEmpty(sku) || TextUtils.isEmpty(purchaseToken)) {
            callback.onResult(null);
            return null;
        }else {
            RequestParams params = new RequestParams();
            // putValue takes the value first and the key second.
            params.putValue(sku, "sku");
            params.putValue(purchaseToken, "purchaseToken");
            params.putValue(productType, "type");
            params.putValue(sourceType, "source_type");
            params.putValue(sid, "sid");
            return RequestHelper.subscribe(RemoteRequests.fetchWith("iab_verify", new IabVerifyMapper(params)), new ResultDispatcher(callback, 8), new VerifyErrorHandler(callback));
        }
    }


}
