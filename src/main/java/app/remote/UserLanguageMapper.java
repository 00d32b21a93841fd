/*
 * Maps the endpoint URL to the user language ApiService call. It sends no parameters and passes
 * null to RequestBuilder.
 */
package app.remote;

import io.reactivex.functions.Function;
import livechat.request.RequestBuilder;

public final class UserLanguageMapper implements Function {
    @Override
    public final Object apply(Object object) throws Exception {
        String url = (String) object;
        RequestParams requestParams = null;
        ApiService apiService = ApiClientFactory.getApiService();
        int defaultType = RequestFactory.DEFAULT_TYPE;
        return apiService.userLanguage(url, RequestBuilder.buildRequest(requestParams, "user_language"));
    }
}
