/*
 * Maps an endpoint URL to the shared ApiService's activity call, building the body from the held
 * params under "ranking_activity"; RequestHelper.activityConfig holds the loaded activity config.
 */
package app.remote;

import livechat.request.RequestBuilder;
import io.reactivex.functions.Function;

public final class RankingMapper implements Function {
    public final RequestParams params;

    public RankingMapper(RequestParams requestParams) {
        this.params = requestParams;
    }

    @Override // Function
    public Object apply(Object obj) throws Exception {
        String str = (String) obj;
        ApiService apiService = ApiClientFactory.getApiService();
        int type = RequestFactory.DEFAULT_TYPE;
        return apiService.activity(str, RequestBuilder.buildRequest(this.params, "ranking_activity"));
    }
}
