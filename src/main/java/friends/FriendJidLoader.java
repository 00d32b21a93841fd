/*
 * Turns the request parameters from the previous step into a friend_jid_list request. Its response
 * is mapped through FriendJidResponseHandler, which appends the returned jids to the shared list
 * and advances the manager's cursor.
 */
package friends;

import io.reactivex.internal.operators.observable.ObservableMap;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

import app.remote.FriendJidListMapper;
import app.remote.RemoteRequests;
import app.remote.RequestFactory;
import app.remote.RequestParams;

/**
 * 加载好友JID列表
 */
public final class FriendJidLoader implements Function {

    public final FriendListManager manager;

    /**
     * The list this load accumulates into; it is passed to each response handler, so all pages of
     * one load share it.
     */
    public final List friendJids;

    public FriendJidLoader(FriendListManager manager, ArrayList friendJids) {
        this.manager = manager;
        this.friendJids = friendJids;
    }

    @Override
    public final Object apply(Object object) {
        RequestParams params = (RequestParams) object;
        FriendListManager manager = this.manager;
        int requestValue = RequestFactory.DEFAULT_TYPE;
        Observable request = RemoteRequests.fetchWith("friend_jid_list", new FriendJidListMapper(params));
        FriendJidResponseHandler responseHandler = new FriendJidResponseHandler(manager, friendJids);
        return new ObservableMap<>(request, responseHandler);
    }
}
