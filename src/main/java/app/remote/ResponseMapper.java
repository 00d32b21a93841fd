/*
 * Packs four unrelated RxJava mappings into one Function chosen by kind: 0 posts a create_order
 * payment request to the incoming URL, 1 builds friend list paging params, 2 turns an online
 * status reply into a Boolean after copying the first status to its target, and any other value
 * loads statuses for a video history fragment.
 */
package app.remote;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$GetMultiOnlineStatusResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$OnlineStatusInfo;
import com.lanreto.livechat.module.messages.videohistory.MiMessageVideoHistoryFragment;
import friends.FriendListManager;
import chat.status.OnlineStatusLoader;
import chat.status.OnlineStatusTarget;
import livechat.request.RequestBuilder;

import java.util.List;

public final class ResponseMapper implements io.reactivex.functions.Function {
    /**
     * Picks the branch in apply and fixes what target must be: RequestParams for 0,
     * FriendListManager for 1, OnlineStatusTarget for 2, the fragment otherwise; a mismatch fails
     * with ClassCastException when apply runs.
     */
    public final int kind;
    public final Object target;

    public ResponseMapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int order;
        switch (this.kind) {
            case 0:
                int requestType = RequestFactory.DEFAULT_TYPE;
                return ApiClientFactory.getApiService().paymentOrder((String) obj, RequestBuilder.buildRequest((RequestParams) this.target, "create_order"));
            case 1:
                FriendListManager friendListManager = (FriendListManager) this.target;
                FriendListManager friendListManager2 = FriendListManager.instance;
                friendListManager.getClass();
                RequestParams params = new RequestParams();
                // Case 1 ignores its input: the page starts at the manager's syncToken and asks
                // for up to 1500 entries, with putValue taking the value before the key.
                params.putValue(friendListManager.syncToken, "pageJid");
                params.putValue(1500, "pageSize");
                return params;
            case 2:
                OnlineStatusTarget target = (OnlineStatusTarget) this.target;
                VCProto$GetMultiOnlineStatusResponse response = (VCProto$GetMultiOnlineStatusResponse) obj;
                // Only resultCode 1 counts as success; a null reply or any other code yields false
                // and leaves the target unchanged.
                if (response == null || response.resultCode != 1) {
                    return false;
                }
                VCProto$OnlineStatusInfo[] statuses = response.statusList;
                if (statuses == null || statuses.length == 0 || statuses[0] == null) {
                    return false;
                }
                // Only the first entry is applied, so extra entries in statusList never reach the
                // target.
                target.setOnlineStatus(statuses[0].statusCode);
                return true;
            default:
                MiMessageVideoHistoryFragment fragment = (MiMessageVideoHistoryFragment) this.target;
                List statuses2 = (List) obj;
                order = MiMessageVideoHistoryFragment.DEFAULT_INDEX;
                // Any kind other than 0 to 2 lands here; the input must be a List, and the load is
                // tied to the fragment's lifecycle through bindToLifecycle.
                return OnlineStatusLoader.loadOnlineStatuses(statuses2, fragment.bindToLifecycle());
        }
    }
}
