/*
 * Maps the endpoint URL emitted by RemoteRequests to the drifting bottle story ApiService call,
 * building the request from the captured parameters under the name home_drifting_bottle_story.
 */
package app.remote;

import io.reactivex.functions.Function;
import livechat.request.RequestBuilder;

public final class DriftingBottleMapper implements Function {
    public final RequestParams context;

    public DriftingBottleMapper(RequestParams requestParams) {
        this.context = requestParams;
    }

    @Override
    public final Object apply(Object object) throws Exception {
        String url = (String) object;
        ApiService apiService = ApiClientFactory.getApiService();
        int defaultType = RequestFactory.DEFAULT_TYPE;
        return apiService.driftingBottleStory(url, RequestBuilder.buildRequest(this.context, "home_drifting_bottle_story"));
    }
}
