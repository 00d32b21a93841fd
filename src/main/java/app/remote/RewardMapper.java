/*
 * Maps an endpoint URL to the shared ApiService's reward call, building the request body from the
 * held params under the name "reward".
 */
package app.remote;

import livechat.request.RequestBuilder;
import io.reactivex.functions.Function;

public final class RewardMapper implements Function {
    /**
     * Kept by reference and read only in apply, so edits made before then are sent.
     */
    public final RequestParams params;

    public RewardMapper(RequestParams requestParams) {
        this.params = requestParams;
    }

    @Override // Function
    public Object apply(Object obj) throws Exception {
        String str = (String) obj;
        ApiService apiService = ApiClientFactory.getApiService();
        int type = RequestFactory.DEFAULT_TYPE;
        return apiService.reward(str, RequestBuilder.buildRequest(this.params, "reward"));
    }
}
