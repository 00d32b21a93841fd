/*
 * Maps an endpoint URL to the shared ApiService's newUserReward call; the request body is built
 * from the held params under the name "new_user_reward".
 */
package app.remote;

import livechat.request.RequestBuilder;
import io.reactivex.functions.Function;

public final class NewUserRewardMapper implements Function {
    /**
     * Kept by reference and read only in apply, so changes made to it before the stream runs are
     * sent.
     */
    public final RequestParams params;

    public NewUserRewardMapper(RequestParams requestParams) {
        this.params = requestParams;
    }

    @Override // Function
    public Object apply(Object obj) throws Exception {
        String str = (String) obj;
        ApiService apiService = ApiClientFactory.getApiService();
        int type = RequestFactory.DEFAULT_TYPE;
        return apiService.newUserReward(str, RequestBuilder.buildRequest(this.params, "new_user_reward"));
    }
}
