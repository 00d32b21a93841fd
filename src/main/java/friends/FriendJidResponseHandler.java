/*
 * Records one page of friend jids by registering them with UIHelper, appending them to the load's
 * list and storing the page's cursor on the manager. It then passes the response on unchanged for
 * the caller's stop check.
 */
package friends;

import com.lanreto.livechat.module.api.protocol.nano.VeegoProto$GetFriendsJidListResponse;
import com.lanreto.livechat.utility.UIHelper;

import java.util.Arrays;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * 处理好友JID列表返回结果
 */
public final class FriendJidResponseHandler implements Function {

    public final FriendListManager manager;

    public final List friendJids;

    public FriendJidResponseHandler(FriendListManager manager, List friendJids) {
        this.manager = manager;
        this.friendJids = friendJids;
    }

    @Override
    public final Object apply(Object object) {
        VeegoProto$GetFriendsJidListResponse response = (VeegoProto$GetFriendsJidListResponse) object;
        if (response != null) {
            String[] jids = response.friendJids;
            // An empty or missing page leaves the cursor as it was.
            if (jids != null && jids.length > 0) {
                UIHelper.addFriends(jids);
                List list = Arrays.asList(response.friendJids);
                friendJids.addAll(list);
                manager.syncToken = response.nextCursor;
            }
        }
        return response;
    }
}
