package app.remote;

import io.reactivex.functions.Function;
import livechat.request.RequestBuilder;

/**
 * Maps a resolved URL to a reward_sms_user request using the stored params.
 */
public final class RewardSmsMapper implements Function {
    public final RequestParams context;

    public RewardSmsMapper(RequestParams requestParams) {
        this.context = requestParams;
    }

    @Override
    public final Object apply(Object object) throws Exception {
        String url = (String) object;
        ApiService apiService = ApiClientFactory.getApiService();
        int defaultType = RequestFactory.DEFAULT_TYPE;
        return apiService.rewardSmsUser(url, RequestBuilder.buildRequest(this.context, "reward_sms_user"));
    }
}
