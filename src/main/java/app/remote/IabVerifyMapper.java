/*
 * Maps the endpoint URL from RemoteRequests.fetchWith to the in-app billing verification
 * ApiService call, building the request from the captured parameters under the name iab_verify.
 */
package app.remote;

import io.reactivex.functions.Function;
import livechat.request.RequestBuilder;

public final class IabVerifyMapper implements Function {
    public final RequestParams context;

    public IabVerifyMapper(RequestParams requestParams) {
        this.context = requestParams;
    }

    @Override
    public final Object apply(Object object) throws Exception {
        String url = (String) object;
        ApiService apiService = ApiClientFactory.getApiService();
        int defaultType = RequestFactory.DEFAULT_TYPE;
        return apiService.iabVerify(url, RequestBuilder.buildRequest(this.context, "iab_verify"));
    }
}
