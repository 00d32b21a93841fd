/*
 * A raw RxJava Function that turns a URL into the API service's free-user-info request. The
 * request body is built by RequestBuilder with no parameters under the action name
 * free_call_info_v2.
 */
package remote;

import app.remote.ApiClientFactory;
import app.remote.ApiService;
import app.remote.RequestParams;
import io.reactivex.functions.Function;
import livechat.request.RequestBuilder;

/**
 * Sends free_call_info_v2 with null params; the input must be the URL string.
 */
public final class FreeCallInfoMapper implements Function {
    @Override
    public final Object apply(Object object) throws Exception {
        String url = (String) object;
        RequestParams requestParams = null;
        ApiService apiService = ApiClientFactory.getApiService();
        // The service is looked up on every apply, and its result is returned as is to the next
        // operator.
        return apiService.freeUserInfoV2(url, RequestBuilder.buildRequest(requestParams, "free_call_info_v2"));
    }
}
