/*
 * Maps the endpoint URL from RemoteRequests.fetchWith to the online friends ApiService call,
 * building the request from the captured parameters under the name friend_online_friend_list.
 */
package app.remote;

import io.reactivex.functions.Function;
import livechat.request.RequestBuilder;

public final class OnlineFriendMapper implements Function {
    public final RequestParams context;

    public OnlineFriendMapper(RequestParams requestParams) {
        this.context = requestParams;
    }

    @Override
    public final Object apply(Object object) throws Exception {
        String url = (String) object;
        ApiService apiService = ApiClientFactory.getApiService();
        int defaultType = RequestFactory.DEFAULT_TYPE;
        return apiService.getOnlineFriendsList(url, RequestBuilder.buildRequest(this.context, "friend_online_friend_list"));
    }
}
