/*
 * Maps the endpoint URL to the remaining-match query ApiService call. It carries no parameters and
 * passes null to RequestBuilder.
 */
package app.remote;

import io.reactivex.functions.Function;
import livechat.request.RequestBuilder;

public final class LikeQueryMapper implements Function {
    @Override
    public final Object apply(Object object) throws Exception {
        String url = (String) object;
        RequestParams requestParams = null;
        ApiService apiService = ApiClientFactory.getApiService();
        int defaultType = RequestFactory.DEFAULT_TYPE;
        return apiService.queryMatchRemaining(url, RequestBuilder.buildRequest(requestParams, "like_query_match_remaining"));
    }
}
