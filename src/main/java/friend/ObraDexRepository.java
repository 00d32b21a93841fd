package friend;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$RecommendFriendListResponse;

import app.remote.HistoryMapper;
import app.remote.RemoteRequests;
import app.remote.RequestParams;
import io.reactivex.Observable;

/**
 * Loads the friends the server recommends ("recommend_friend_list") and names a failed answer for
 * the log.
 */
public final class ObraDexRepository {

    public final Observable<VCProto$RecommendFriendListResponse> loadRecommendFriends() {
        return RemoteRequests.fetchWith("recommend_friend_list", new HistoryMapper(new RequestParams(), 1));
    }

    /** "null" for no answer, else the answer's error code. */
    public static String describeResponseError(VCProto$RecommendFriendListResponse response) {
        return response == null ? "null" : String.valueOf(response.errorCode);
    }
}
