/*
 * Drives sign-in for the app's activities. autoLogin picks a path: a stored user with a jid, a
 * password and gender 3 signs in by account, and any other user goes through loginWithCredentials,
 * which posts to the login endpoint and hands the result to LoginResultAdapter. The account path
 * stores session data and logs out a different signed-in account. authenticateUser then turns the
 * jid into a LoginInfo and authenticates it. On success it notifies session listeners, the caller,
 * tracking, and the friend and history managers. showLoginReminder and loginWithComponent put
 * confirmation dialogs in front of the account path.
 */
package app.login;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import co.weldania.core.dao.User;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$ComponentInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$LoginResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserInfo;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import account.ItemClickListener;
import account.SessionManager;
import accountstatus.AppConfigHelper;
import app.config.ServerConfig;
import app.config2.ConfigurationStore;
import app.dispatch.MultiCallback;
import app.model2.LoginInfo;
import io.reactivex.Observable;
import app.remote.ErrorLogger;
import app.remote.LoginMapper;
import app.remote.RemoteRequests;
import app.remote.RequestFactory;
import app.remote.RequestHelper;
import app.remote.RequestParams;
import app.remote.ResultCallback;
import app.remote.ResultMapper;
import cache.CurrentUserCache;
import auth.AuthManager;
import friend.FriendManager;
import friends.VideoHistoryManager;
import app.eventstore.LoginResultAdapter;
import com.trello.rxlifecycle3.LifecycleTransformer;
import requestguard.BaseRequestGuard;
import mainthread.MainThreadScheduler;
import functions.RxConsumers;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Completable;
import io.reactivex.internal.operators.single.SingleCreate;
import app.remoteconfig2.ServerConfigManager;
import tracking.TrackingManager;
import trackingsession.TrackingSession;
import app.live.util.ReminderDismissListener;

public final class LoginHelper {
    /**
     * A user is valid only if it is non-null and has both a jid and a password.
     */
    public static boolean isUserInfoValid(VCProto$UserInfo userInfo) {
        if (userInfo == null || TextUtils.isEmpty(userInfo.jid) || TextUtils.isEmpty(userInfo.password)) {
            return false;
        }
        return true;
    }

    /**
     * When the stored flag apply_delete_account is true, login pauses on the cancel-deletion
     * dialog, and AccountDeletionLoginCallback finishes or aborts it. Otherwise, component and
     * user info are saved to the session before signing in.
     */
    public static void loginWithComponent(MiVideoChatActivity miVideoChatActivity, ResultCallback<Void> resultCallback, VCProto$ComponentInfo componentInfo, VCProto$UserInfo userInfo) {
        boolean deleteRequested = ConfigurationStore.getInstance().readBoolean("apply_delete_account");
        ResultCallback<Void> voidResultCallback = resultCallback;
        if (deleteRequested) {
            AppConfigHelper.showCancelDeletionDialog(miVideoChatActivity, new AccountDeletionLoginCallback(miVideoChatActivity, voidResultCallback, componentInfo, userInfo));
            return;
        }
        SessionManager.saveComponentInfo(componentInfo);
        SessionManager.getInstance().applyUserInfo(userInfo);
        String jid = userInfo.jid;
        loginWithAccount(miVideoChatActivity, jid, userInfo.password, resultCallback);
    }

    /**
     * Request parameters are put as value then key, and jid is cast to String before it is added.
     * bindUntilDestroy ties the request to the activity, so it ends when the activity is
     * destroyed.
     */
    public static void loginWithCredentials(MiVideoChatActivity activity, LoginCredentials credentials, ResultCallback<Void> callback) {
        LifecycleTransformer context = activity.bindUntilDestroy();
        int keepMute = RequestFactory.DEFAULT_TYPE;
        RequestParams requestParams = new RequestParams();
        requestParams.putValue(credentials.openId, "openId");
        requestParams.putValue(credentials.loginToken, "loginToken");
        requestParams.putValue(credentials.loginChannel, "loginChannel");
        requestParams.putValue((String) credentials.jid, "jid");

        Observable loginStream = RemoteRequests.fetchWith("login", new LoginMapper(requestParams)).compose(context);
        ResultMapper resultMapper = new ResultMapper(2);
        Observable mapped = loginStream.map(resultMapper);
        // The request runs on the io scheduler, and its result is observed on the scheduler from
        // MainThreadScheduler.get(). LoginResultAdapter receives the mapped results with the
        // credentials, and errors go to ErrorLogger with the same callback.
        Observable observed = mapped.subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.get());
        observed.subscribe(new LoginResultAdapter(2, credentials, activity, callback), new ErrorLogger(callback, 1), RxConsumers.EMPTY_ACTION);

    }

    /**
     * Builds a dialog from dialog_login_reminder. The no view is wired to a BaseRequestGuard(3)
     * action and the yes view to a MigrateLoginRunnable, each through a ReminderDismissListener on
     * the dialog. The reminder flag passes to the runnable, which sends the deletion request only
     * when the flag is true.
     */
    public static void showLoginReminder(MiVideoChatActivity activity, ResultCallback<Void> callback, VCProto$LoginResponse loginResponse, VCProto$UserInfo userInfo, boolean reminder) {
        BaseRequestGuard cancelAction = new BaseRequestGuard(3);
        final MigrateLoginRunnable runnable = new MigrateLoginRunnable(activity, callback, loginResponse, userInfo, reminder);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.dialog_login_reminder, null);
        builder.setView(v);
        AlertDialog dialog = builder.create();

        View yes = v.findViewById(R.id.yes);
        View no = v.findViewById(R.id.no);

        no.setOnClickListener(new ReminderDismissListener(dialog, cancelAction));
        yes.setOnClickListener(new ReminderDismissListener(dialog, runnable));

        // Without this, the back key could close the dialog and neither action would run.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * A stored user qualifies only when isUserInfoValid passes and gender is 3. For example, a
     * stored user with a jid and password but gender 1 goes through loginWithCredentials with the
     * default credentials (channel 4).
     */
    public static void autoLogin(MiVideoChatActivity miVideoChatActivity, ResultCallback<Void> resultCallback) {
        VCProto$UserInfo userInfo = SessionManager.getInstance().getUserInfo();
        if (isUserInfoValid(userInfo) && userInfo.gender == 3) {
            loginWithAccount(miVideoChatActivity, userInfo.jid, userInfo.password, resultCallback);
        } else {
            loginWithCredentials(miVideoChatActivity, new LoginCredentials(), resultCallback);
        }
    }

    /**
     * Signs the given jid in, first logging out any other account that AuthManager holds.
     */
    public static void loginWithAccount(MiVideoChatActivity activity, String jid, String password, ResultCallback<Void> callback) {
        String entityID = AuthManager.auth().getCurrentUserEntityID();
        // If no user is signed in, or the signed-in user is this jid, authentication runs
        // directly.
        if (TextUtils.isEmpty(entityID) || entityID.equals(jid)) {
            authenticateUser(activity, jid, password, callback);
            return;
        }

        // A different account is still signed in: clear its state and log out first
        SessionManager sessionManager = SessionManager.getInstance();
        // Clears the previous account's main and account info, and resets the cached response,
        // user id and timestamp, before logging out.
        sessionManager.applyMainInfo(null);
        sessionManager.applyAccountInfo(null);
        CurrentUserCache cache = CurrentUserCache.getInstance();
        cache.response = null;
        cache.userId = null;
        cache.timestamp = 0L;
        // Both outcomes go on to authenticateUser, so a failed logout does not block the new
        // sign-in.
        RequestHelper.logout2(activity.bindUntilDestroy(), new ResultCallback<Void>() {
            @Override
            public final void onError(String error) {
                authenticateUser(activity, jid, password, callback);
            }

            @Override
            public final void onSuccess(Void v) {
                authenticateUser(activity, jid, password, callback);
            }
        });
    }


    /**
     * The jid is split at the first "@": the local part becomes the label, and the domain is
     * mapped to a host and a port.
     */
    public static void authenticateUser(MiVideoChatActivity activity, String jid, String password, ResultCallback<Void> callback){
        // activity may be null; the lifecycle binding is then null and is passed on as it is.
        LifecycleTransformer context = activity == null ? null : activity.bindUntilDestroy();
        // Wraps the caller's callback. callback may be null, in which case the result is acted on
        // only here.
        ResultCallback<Void> actualCallback = new ResultCallback<Void>() {
            @Override
            public final void onError(String error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public final void onSuccess(Void v) {
                User currentUser ;
                currentUser = AuthManager.currentUser();
                // With a current user, a MultiCallback(currentUser, 21) task starts as a
                // Completable. Completion goes to NoOpAction and errors end in onErrorComplete or
                // ErrorIgnoringConsumer, so the task's outcome never reaches the caller.
                if (currentUser != null) {
                    MultiCallback cb=new MultiCallback(currentUser,21);
                    Completable target = new SingleCreate<>(cb).ignoreElement();
                    com.facebook.StreamSteps err=new com.facebook.StreamSteps(3);
                    Completable source=target.onErrorComplete(err);
                    NoOpAction onComplete= new NoOpAction();
                    source.subscribe(onComplete, new ErrorIgnoringConsumer());
                }
                SessionManager sessionManager = SessionManager.getInstance();
                // The listeners are iterated while the SessionManager monitor is held, so code
                // that changes stateListeners under the same lock cannot alter the list mid-loop.
                // Each listener gets onStart before the caller's onSuccess.
                synchronized (sessionManager) {
                    Iterator iterator = sessionManager.stateListeners.iterator();
                    while (iterator.hasNext()) {
                        ((ItemClickListener) iterator.next()).onStart();
                    }
                }
                if (callback != null) {
                    callback.onSuccess(null);
                }
                TrackingManager trackingManager = TrackingManager.getInstance();
                TrackingManager.Options options = trackingManager.options;
                // Objects.toString only wraps the assignment, and its string is discarded; the
                // effect is a fresh TrackingSession built from the current options.
                Objects.toString(trackingManager.session = new TrackingSession(options));
                // Friend and video history data are refreshed after the caller has been told of
                // success.
                FriendManager.getInstance().refresh();
                VideoHistoryManager.getInstance().refresh();
            }
        };
        LoginInfo login = new LoginInfo();

        login.type = LoginInfo.LoginType.Username;

        if(jid.contains("@")){
            login.label = jid.substring(0, jid.indexOf("@"));
            login.subtitle = jid.substring(jid.indexOf("@") + 1);
            ServerConfigManager hostManager = ServerConfigManager.getInstance();
            String domain = login.subtitle;
            ServerConfig hostConfig = hostManager.serverConfig;
            // With no server config loaded, the domain is used unchanged.
            if (hostConfig != null) {
                Map<String, String> hosts = hostConfig.domainMap;
                if (hosts.containsKey(domain)) {
                    domain = hosts.get(domain);
                }
            }
            login.extra = domain;
            ServerConfigManager portManager = ServerConfigManager.getInstance();
            String portDomain = login.subtitle;
            ServerConfig portConfig = portManager.serverConfig;
            Map<String, Integer> ports;
            Integer port;
            int portValue;
            // A missing key and a null mapped port both fall back to the default.
            if (portConfig != null && (ports = portConfig.portMap).containsKey(portDomain) && (port = ports.get(portDomain)) != null) {
                portValue = port;
            } else {
                // standard XMPP client port
                portValue = 5222;
            }
            login.flags = portValue;
        }else{
            // Without "@", only the label is set; subtitle, extra and flags keep their defaults.
            login.label = jid;
        }
        // The password argument ends up as the secret.
        login.secret = password;
        RequestHelper.subscribeAndHandle(context, AuthManager.auth().authenticate(login),actualCallback);
    }


}
