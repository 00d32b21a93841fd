/*
 * Maps an endpoint URL to the shared ApiService's vpbDeal call, building the request body from the
 * held params under the name "vpb_deal".
 */
package app.remote;

import livechat.request.RequestBuilder;
import io.reactivex.functions.Function;

public final class VpbDealMapper implements Function {
    /**
     * Kept by reference and read only in apply, so later edits to it are sent.
     */
    public final RequestParams params;

    public VpbDealMapper(RequestParams requestParams) {
        this.params = requestParams;
    }

    @Override // Function
    public Object apply(Object obj) throws Exception {
        String str = (String) obj;
        ApiService apiService = ApiClientFactory.getApiService();
        int type = RequestFactory.DEFAULT_TYPE;
        return apiService.vpbDeal(str, RequestBuilder.buildRequest(this.params, "vpb_deal"));
    }
}
