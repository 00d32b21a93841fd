/*
 * Maps a resolved endpoint URL string to a getFriendsJidList call, with the request body built
 * from the stored params under "friend_jid_list".
 */
package app.remote;

import livechat.request.RequestBuilder;
import io.reactivex.functions.Function;

public final class FriendJidListMapper implements Function {
    public final RequestParams params;

    public FriendJidListMapper(RequestParams requestParams) {
        this.params = requestParams;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // A non-String upstream value fails this cast with ClassCastException.
        String str = (String) obj;
        ApiService apiService = ApiClientFactory.getApiService();
        int signType = RequestFactory.DEFAULT_TYPE;
        return apiService.getFriendsJidList(str, RequestBuilder.buildRequest(this.params, "friend_jid_list"));
    }
}
