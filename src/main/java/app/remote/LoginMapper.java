/*
 * Maps the endpoint URL from RemoteRequests.fetchWith to the login ApiService call, building the
 * request from the captured parameters under the name login.
 */
package app.remote;

import io.reactivex.functions.Function;
import livechat.request.RequestBuilder;

public final class LoginMapper implements Function {
    public final RequestParams context;

    public LoginMapper(RequestParams requestParams) {
        this.context = requestParams;
    }

    @Override
    public final Object apply(Object object) throws Exception {
        String url = (String) object;
        ApiService apiService = ApiClientFactory.getApiService();
        int defaultType = RequestFactory.DEFAULT_TYPE;
        return apiService.login(url, RequestBuilder.buildRequest(this.context, "login"));
    }
}
