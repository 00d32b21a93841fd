/*
 * Maps the endpoint URL to the login type ApiService call. It builds the request from a fresh,
 * empty RequestParams rather than null.
 */
package app.remote;

import io.reactivex.functions.Function;
import livechat.request.RequestBuilder;

public final class LoginTypeMapper implements Function {
    @Override
    public final Object apply(Object object) throws Exception {
        String url = (String) object;
        RequestParams requestParams = new RequestParams();
        ApiService apiService = ApiClientFactory.getApiService();
        int defaultType = RequestFactory.DEFAULT_TYPE;
        return apiService.loginType(url, RequestBuilder.buildRequest(requestParams, "login_type"));
    }
}
