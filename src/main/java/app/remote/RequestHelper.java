package app.remote;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import co.weldania.core.dao.User;

import app.config2.ConfigurationStore;
import io.reactivex.internal.operators.observable.ObservableMap;
import callbacks.IndexedCallback;
import calls.CallEndCallback;
import friend.FriendManager;
import friends.FriendListManager;
import schedulers.Schedulers;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import rxutil.RxSubscriptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.Objects;
import com.trello.rxlifecycle3.LifecycleTransformer;
import io.reactivex.internal.operators.observable.ObservableDetach;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleCreate;

public final class RequestHelper {

    /**
     * Runs a completable and reports completion or the error message to the callback, which may be
     * null.
     */
    public static void subscribeAndHandle(LifecycleTransformer transformer, Completable completable, ResultCallback<Void> resultCallback) {
        Action action = () -> {
            if (resultCallback != null) {
                resultCallback.onSuccess(null);
            }
        };
        Consumer consumer = obj -> {
            Throwable th = (Throwable) obj;
            th.getMessage();
            if (resultCallback != null) {
                resultCallback.onError(String.valueOf(th.getMessage()));
            }
        };
        // With no transformer the shared subscribe-and-report path is used; otherwise it
        // subscribes on IO, observes on main, and applies the transformer.
        if (transformer == null) {
            RxSubscriptions.subscribeAndReport(completable, action, consumer);
        } else {
            completable.subscribeOn(Schedulers.IO).observeOn(AndroidSchedulers.mainThread()).compose(transformer).subscribe(action, consumer);
        }
    }

    public static boolean isUserBlocked(String str) {
        return m1.b_2.b.a.blocking.isBlocked(str);
    }

    /**
     * Logs out and clears friend state. The clearing below runs even when logout throws.
     */
    public static void logout2(LifecycleTransformer transformer, ResultCallback<Void> resultCallback) {
        try {
            subscribeAndHandle(transformer, a4.m_2.c().logout(), resultCallback);
        } catch (Exception e) {
            Log.w("LoginHelper", "logoutXMPP Exception " + (TextUtils.isEmpty(e.getMessage()) ? "null" : e.getMessage()));
            // A failed logout start is still reported as success, so callers proceed with the
            // local sign-out. This call needs a non-null callback.
            resultCallback.onSuccess(null);
        }
        // Clears the stored friend relationship and stops any friend list load in progress, so
        // stale data is not kept for the next account.
        ConfigurationStore.getInstance().putString2("friend_relationship", "");
        FriendListManager friendListManager = FriendListManager.getInstance();
        LambdaObserver disposable = friendListManager.disposable;
        if (disposable != null) {
            DisposableHelper.dispose(disposable);
        }
        friendListManager.disposable = null;
        // Resets the loading flag so the next account can start a fresh friend list load.
        friendListManager.loading.set(false);
        FriendListManager.cache = null;
        FriendManager friendManager = FriendManager.getInstance();
        friendManager.listener = null;
        com.lanreto.livechat.module.notify.NotificationHelper.cancelAll();
    }

    @SuppressLint("CheckResult")
    public static LambdaObserver loadAnchorList(String str, String str2, int i, ResultCallback resultCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.putValue(str, "language");
        // The page key and index are sent only when a key is given; an empty key requests the
        // first page.
        if (!TextUtils.isEmpty(str2)) {
            requestParams.putValue(str2, "pageKey");
            requestParams.putValue(i, "pageIndex");
        }
        requestParams.putValue(20, "pageSize");
        int type = RequestFactory.DEFAULT_TYPE;
        Observable observable = RemoteRequests.fetchWith("anchor_list_hot", new AnchorListMapper(requestParams));
        Observable source = new ObservableDetach<>(observable);
        HotAnchorMapper hotAnchorMapper = new HotAnchorMapper(0);
        Observable observableMap = new ObservableMap<>(source, hotAnchorMapper);
        // Successes go through a CallEndCallback with tag 5 and errors through a ResultConsumer
        // with tag 1; the returned observer lets the caller dispose the request.
        return new ObservableDetach<>(observableMap).subscribeOn(Schedulers.IO).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallEndCallback(resultCallback, 5), new ResultConsumer(resultCallback, 1), Functions.EMPTY_ACTION);
    }

    /**
     * Loads a user by jid on a stream with loading handling from the transformer; a null user is
     * reported as "user = null".
     */
    public static void loadUser(LifecycleTransformer transformer, String str, ResultCallback<User> resultCallback) {
        Observable observable = Observable.just(str);
        // An empty jid resolves to the current user.
        Function function = obj -> {
            String jid = (String) obj;
            return TextUtils.isEmpty(jid) ? a4.m_2.n() : a4.m_2.m().loadUserFromJid(jid);
        };
        RxSubscriptions.subscribeWithLoading(new ObservableMap<>(observable, function), transformer, obj -> {
            User user = (User) obj;
            Objects.toString(user);
            if (resultCallback != null) {
                if (user != null) {
                    resultCallback.onSuccess(user);
                } else {
                    resultCallback.onError("user = null");
                }
            }
        }, obj -> {
            Throwable th = (Throwable) obj;
            th.getMessage();
            if (resultCallback != null) {
                resultCallback.onError(String.valueOf(th.getMessage()));
            }
        });
    }

    public static void sendCallbackReply2(String str, String str2, String str3, boolean z) {
        // Sends the callback reply and, on completion, confirms with the same arguments.
        RxSubscriptions.subscribeAndReport(a4.m_2.y().sendCallbackReply(str, str2, z, str3), new ConfirmAcceptor(str, str2, str3, z), new IndexedCallback(11));
    }

    public static cj.g_2 buildPipeline() {
        IndexedCallback indexedCallback = new IndexedCallback(12);
        Single source = new SingleCreate<>(indexedCallback);
        ListMapper listMapper = new ListMapper(0);
        return new cj.g_2<>(source, listMapper);
    }
}
