/*
 * Rx mapping step that takes a resolved endpoint URL string and returns the matching service call.
 * Mode 0 sends a payment verify request built from the stored params under "confirm". Any other
 * mode sends a searchAnchor request built under "search_anchor".
 */
package app.remote;

import livechat.request.RequestBuilder;
import io.reactivex.functions.Function;

public final class ConfirmSearchMapper implements Function {
    public final int mode;
    public final RequestParams params;

    public ConfirmSearchMapper(RequestParams requestParams, int i) {
        this.mode = i;
        this.params = requestParams;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.mode;
        RequestParams requestParams = this.params;
        // Only 0 is tested; modes 1, 2 or any other value all take the search branch.
        switch (i) {
            case 0: {
                // The upstream value must be a String, or this cast throws ClassCastException.
                String str = (String) obj;
                ApiService apiService = ApiClientFactory.getApiService();
                int signType = RequestFactory.DEFAULT_TYPE;
                return apiService.paymentVerify(str, RequestBuilder.buildRequest(requestParams, "confirm"));
            }
            default: {
                String str = (String) obj;
                ApiService apiService = ApiClientFactory.getApiService();
                int signType = RequestFactory.DEFAULT_TYPE;
                return apiService.searchAnchor(str, RequestBuilder.buildRequest(requestParams, "search_anchor"));
            }
        }
    }
}
