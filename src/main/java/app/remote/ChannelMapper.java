/*
 * Maps a resolved endpoint URL to an ApiService call observable, using the captured RequestParams.
 * Variant 0 requests payment channels under the name payment_channels_v2. Every other variant
 * requests payment verification under the name confirm.
 */
package app.remote;

import io.reactivex.functions.Function;
import livechat.request.RequestBuilder;

public final class ChannelMapper implements Function {
    public final int variant;
    public final RequestParams context;

    public ChannelMapper(RequestParams requestParams, int variant) {
        this.variant = variant;
        this.context = requestParams;
    }

    @Override
    public final Object apply(Object object) {
        int variant = this.variant;
        RequestParams requestParams = this.context;
        // Both branches cast the input to String, so this belongs after the URL lookup in
        // RemoteRequests.fetchWith. ShareInfoMapper relies on variant 1 for the confirm lookup.
        switch (variant) {
            case 0: {
                String url = (String) object;
                ApiService apiService = ApiClientFactory.getApiService();
                int defaultType = RequestFactory.DEFAULT_TYPE;
                return apiService.paymentChannelsV2(url, RequestBuilder.buildRequest(requestParams, "payment_channels_v2"));
            }
            default: {
                String url = (String) object;
                ApiService apiService = ApiClientFactory.getApiService();
                int defaultType = RequestFactory.DEFAULT_TYPE;
                return apiService.paymentVerify(url, RequestBuilder.buildRequest(requestParams, "confirm"));
            }
        }
    }
}
