/*
 * Maps a resolved endpoint URL string to a getAllFriendsList call, with the request built from the
 * stored params under "friend_list".
 */
package app.remote;

import livechat.request.RequestBuilder;
import io.reactivex.functions.Function;

public final class FriendListMapper implements Function {
    public final RequestParams params;

    public FriendListMapper(RequestParams requestParams) {
        this.params = requestParams;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // Upstream must emit a String, or this cast throws.
        String str = (String) obj;
        ApiService apiService = ApiClientFactory.getApiService();
        int signType = RequestFactory.DEFAULT_TYPE;
        return apiService.getAllFriendsList(str, RequestBuilder.buildRequest(this.params, "friend_list"));
    }
}
