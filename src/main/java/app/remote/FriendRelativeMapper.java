/*
 * Maps the endpoint URL from RemoteRequests.fetchWith to the friend relation ApiService call,
 * building the request from the captured parameters under the name friend_relative.
 */
package app.remote;

import io.reactivex.functions.Function;
import livechat.request.RequestBuilder;

public final class FriendRelativeMapper implements Function {
    public final RequestParams context;

    public FriendRelativeMapper(RequestParams requestParams) {
        this.context = requestParams;
    }

    @Override
    public final Object apply(Object object) throws Exception {
        String url = (String) object;
        ApiService apiService = ApiClientFactory.getApiService();
        int defaultType = RequestFactory.DEFAULT_TYPE;
        return apiService.friendRelative(url, RequestBuilder.buildRequest(this.context, "friend_relative"));
    }
}
