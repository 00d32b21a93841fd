/*
 * Builds typed API request observables. Each packs its arguments into RequestParams and hands
 * RemoteRequests.fetchWith a key, plus a function that turns the resolved URL into the matching
 * ApiService call. queueRequest also subscribes at once and sends results and errors to a
 * ResultCallback through helper consumers. Many mapper classes in this package read DEFAULT_TYPE.
 */
package app.remote;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountServiceResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$GetMultiOnlineStatusResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MaintananceStatusResponse;
import com.lanreto.livechat.module.api.protocol.nano.VeegoProto$AddFriendResponse;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import app.remote.RequestHelper;
import com.trello.rxlifecycle3.LifecycleTransformer;
import io.reactivex.disposables.Disposable;
import livechat.request.RequestBuilder;

public final class RequestFactory {
    /**
     * Assigned in the static block rather than at declaration, so it is not a compile-time
     * constant. Any mapper that reads it therefore triggers initialisation of this class.
     */
    public static final int DEFAULT_TYPE;

    static {
        // Fixed at 0 before the rest of the static block runs.
        DEFAULT_TYPE = 0;
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 100, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue(), new FriendsActionRejectHandler());
        Scheduler scheduler = Schedulers.io();
        Schedulers.from(executor);
    }

    /**
     * Subscribes immediately. The request name serves both as the endpoint lookup key and as the
     * name given to the dispatcher and both consumers. The transformer is handed to
     * RequestHelper.subscribe along with them, and the returned Disposable cancels the request.
     */
    public static Disposable queueRequest(ObservableTransformer context, String requestName, RequestParams requestParams, ResultCallback callback) {
        return RequestHelper.subscribe(RemoteRequests.fetchWith(requestName, new RequestDispatcher(requestParams, requestName)),
                context, new StatusResponseConsumer(callback, requestName), new MessageErrorConsumer(callback, requestName));
    }

    /**
     * The key account_info serves both as the endpoint lookup key and as the RequestBuilder name.
     */
    public static Observable<VCProto$AccountServiceResponse> accountInfo(final RequestParams requestParams) {
        return RemoteRequests.fetchWith("account_info", new Function() {
            @Override
            public final Object apply(Object object) throws Exception {
                String url = (String) object;
                ApiService apiService = ApiClientFactory.getApiService();
                int defaultType = DEFAULT_TYPE;
                return apiService.accountService(url, RequestBuilder.buildRequest(requestParams, "account_info"));
            }
        });
    }

    /**
     * The returned observable emits only after the endpoint lookup and the add-friend call both
     * complete, and it emits on the main thread.
     */
    public static Observable<VeegoProto$AddFriendResponse> autoAddFriend(String targetJid, String source, String sessionId) {
        final RequestParams requestParams = new RequestParams();
        // putValue takes the value first and the key second; the target jid, session id and source
        // are stored under targetJid, sessionId and source.
        requestParams.putValue(targetJid, "targetJid");
        requestParams.putValue(sessionId, "sessionId");
        requestParams.putValue(source, "source");
        return RemoteRequests.fetchWith("friend_auto_add_friend", new Function() {
            @Override
            public final Object apply(Object object) throws Exception {
                String url = (String) object;
                ApiService apiService = ApiClientFactory.getApiService();
                int defaultType = DEFAULT_TYPE;
                return apiService.addFriend(url, RequestBuilder.buildRequest(requestParams, "friend_auto_add_friend"));
            }
        });
    }

    public static Observable applyDeleteAccount(boolean cancelDelete) {
        RequestParams requestParams = new RequestParams();
        // The flag is stored as a boolean, so true asks to cancel a pending deletion and false
        // asks to apply one.
        requestParams.putValue(cancelDelete, "is_cancel_delete");
        // apply_reason is always sent as an empty string.
        requestParams.putValue("", "apply_reason");
        return RemoteRequests.fetchWith("apply_delete_account", new DeleteAccountMapper(requestParams));
    }

    public static Observable<VCProto$MaintananceStatusResponse> maintenanceStatus() {
        RequestParams requestParams = new RequestParams();
        // Sends an empty parameter set through variant 0 of MaintenanceAttributionMapper.
        return RemoteRequests.fetchWith("maintenance_status", new MaintenanceAttributionMapper(requestParams, 0));
    }

    /**
     * Both jid arrays and the type go into the request; ListMapper calls this with a null user
     * array, a single anchor jid and type 0.
     */
    public static Observable<VCProto$GetMultiOnlineStatusResponse> multiOnlineStatus(String[] userJids, String[] anchorJids, int type) {
        final RequestParams requestParams = new RequestParams();
        requestParams.putValue(userJids, "userJids");
        requestParams.putValue(anchorJids, "anchorJids");
        requestParams.putValue(type, "type");
        return RemoteRequests.fetchWith("multi_online_status", new Function() {
            @Override
            public final Object apply(Object object) throws Exception {
                String url = (String) object;
                ApiService apiService = ApiClientFactory.getApiService();
                int defaultType = DEFAULT_TYPE;
                return apiService.getMultiOnlineStatus(url, RequestBuilder.buildRequest(requestParams, "multi_online_status"));
            }
        });
    }
}
