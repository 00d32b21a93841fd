/*
 * Mutable holder for one friends-list response, null until assigned.
 */
package friendlist;

import com.lanreto.livechat.module.api.protocol.nano.VeegoProto$GetAllFriendsListResponse;

public final class FriendListHolder {

    public VeegoProto$GetAllFriendsListResponse response;

}
