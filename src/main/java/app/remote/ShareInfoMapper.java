/*
 * Variant 0 maps a resolved URL to the attribution info request. Other variants ignore the input
 * and start a fresh lookup of the confirm endpoint, verifying payment through ChannelMapper
 * variant 1 with the same parameters.
 */
package app.remote;

import io.reactivex.functions.Function;
import livechat.request.RequestBuilder;

public final class ShareInfoMapper implements Function {
    public final int variant;
    public final RequestParams context;

    public ShareInfoMapper(RequestParams requestParams, int variant) {
        this.variant = variant;
        this.context = requestParams;
    }

    @Override
    public final Object apply(Object object) {
        int variant = this.variant;
        RequestParams requestParams = this.context;
        switch (variant) {
            case 0: {
                String url = (String) object;
                ApiService apiService = ApiClientFactory.getApiService();
                int defaultType = RequestFactory.DEFAULT_TYPE;
                return apiService.attribution(url, RequestBuilder.buildRequest(requestParams, "attribution_info"));
            }
            default:
                // This branch returns a new Observable, so it belongs in a flatMap. Its lookup
                // runs again on the request thread before the confirm call.
                return RemoteRequests.fetchWith("confirm", new ChannelMapper(requestParams, 1));
        }
    }
}
