/*
 * Maps a resolved endpoint URL to one of two ApiService calls using the captured parameters.
 * Variant 0 requests a payment history token. Every other variant requests the recommended friend
 * list.
 */
package app.remote;

import io.reactivex.functions.Function;
import livechat.request.RequestBuilder;

public final class HistoryMapper implements Function {
    public final int variant;
    public final RequestParams context;

    public HistoryMapper(RequestParams requestParams, int variant) {
        this.variant = variant;
        this.context = requestParams;
    }

    @Override
    public final Object apply(Object object) {
        int variant = this.variant;
        RequestParams requestParams = this.context;
        // Both branches expect the String URL emitted by RemoteRequests.fetchCached and return the
        // service's observable for flatMap to subscribe to.
        switch (variant) {
            case 0: {
                String url = (String) object;
                ApiService apiService = ApiClientFactory.getApiService();
                int defaultType = RequestFactory.DEFAULT_TYPE;
                return apiService.paymentHistoryToken(url, RequestBuilder.buildRequest(requestParams, "payment_history_token"));
            }
            default: {
                String url = (String) object;
                ApiService apiService = ApiClientFactory.getApiService();
                int defaultType = RequestFactory.DEFAULT_TYPE;
                return apiService.recommendFriendList(url, RequestBuilder.buildRequest(requestParams, "recommend_friend_list"));
            }
        }
    }
}
