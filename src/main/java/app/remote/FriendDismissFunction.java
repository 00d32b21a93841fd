/*
 * Maps an incoming URL to an unFriend call whose body RequestBuilder builds from the stored params
 * under the "friend_dismiss" action, read when apply runs.
 */
package app.remote;

import livechat.request.RequestBuilder;

public final class FriendDismissFunction implements io.reactivex.functions.Function {
    public final RequestParams params;

    public FriendDismissFunction(RequestParams params) {
        this.params = params;
    }

    @Override
    public final Object apply(Object obj) throws java.lang.Exception {
        int requestType = RequestFactory.DEFAULT_TYPE;
        return ApiClientFactory.getApiService().unFriend((String) obj, RequestBuilder.buildRequest(this.params, "friend_dismiss"));
    }
}
