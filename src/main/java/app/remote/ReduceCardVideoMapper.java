/*
 * Maps an endpoint URL to the shared ApiService's reduceCardVideoRemaining call; the body is built
 * as "reduce_card_video_remaining" with null params, so the mapper holds no state.
 */
package app.remote;

import livechat.request.RequestBuilder;
import io.reactivex.functions.Function;

public final class ReduceCardVideoMapper implements Function {
    @Override // Function
    public Object apply(Object obj) throws Exception {
        String str = (String) obj;
        ApiService apiService = ApiClientFactory.getApiService();
        int type = RequestFactory.DEFAULT_TYPE;
        return apiService.reduceCardVideoRemaining(str, RequestBuilder.buildRequest(null, "reduce_card_video_remaining"));
    }
}
