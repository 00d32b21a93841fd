package app.remote;

import auth.AuthManager;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import co.weldania.core.dao.User;

import app.config2.ConfigurationStore;
import ui.activity.ActivityItem;
import io.reactivex.internal.operators.observable.ObservableMap;
import callbacks.IndexedCallback;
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
import io.reactivex.exceptions.Exceptions;
import com.trello.rxlifecycle3.LifecycleTransformer;
import io.reactivex.internal.operators.observable.ObservableDetach;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.CompletableTransformer;
import io.reactivex.CompletableSource;
import io.reactivex.SingleSource;

public final class RequestHelper implements com.google.android.gms.tasks.OnCompleteListener<String> {

    /**
     * MiApp hands an instance to Firebase's app-instance-id task: the id is kept under
     * "fb_app_instance_id", which AttributionManager reads.
     */
    @Override
    public void onComplete(com.google.android.gms.tasks.Task<String> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            ConfigurationStore.getInstance().putString2("fb_app_instance_id", task.getResult());
        }
    }

    /** Lower-case hex digits, indexed by nibble value. */
    /** The loaded activity config (ranking_activity) whose entries the home screen shows. */
    public static ActivityItem activityConfig;

    /** Visibility of the home screen's activity entry: GONE while an entry page covers it, else VISIBLE. */
    public static int entryVisibility = View.VISIBLE;

    /** Where the user last entered the activity page from (8: the activity dialog). */
    public static int entryFrom = 0;

    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();

    /**
     * Entry views are added in this state until their icon has loaded; invisible rather than gone,
     * so the view keeps its size for the image load.
     */
    public static final int HIDDEN_VISIBILITY = android.view.View.INVISIBLE;

    /** Rethrows the errors that must never be swallowed (VirtualMachineError, ThreadDeath, LinkageError). */
    public static void throwIfFatal(Throwable th) {
        Exceptions.throwIfFatal(th);
    }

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
        return AuthManager.isRestricted(str);
    }

    /**
     * Logs out and clears friend state. The clearing below runs even when logout throws.
     */
    public static void logout2(LifecycleTransformer transformer, ResultCallback<Void> resultCallback) {
        try {
            subscribeAndHandle(transformer, AuthManager.auth().logout(), resultCallback);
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
        Disposable disposable = friendListManager.loadDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        friendListManager.loadDisposable = null;
        // Resets the loading flag so the next account can start a fresh friend list load.
        friendListManager.loading.set(false);
        FriendListManager.instance = null;
        FriendManager friendManager = FriendManager.getInstance();
        friendManager.listener = null;
        com.lanreto.livechat.module.notify.NotificationHelper.cancelAll();
    }

    @SuppressLint("CheckResult")
    public static Disposable loadAnchorList(String str, String str2, int i, ResultCallback resultCallback) {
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
        // Successes go to the callback's onSuccess and errors to its onError with the message; the
        // returned disposable lets the caller cancel the request.
        return new ObservableDetach<>(observableMap).subscribeOn(Schedulers.IO).observeOn(AndroidSchedulers.mainThread()).subscribe(resultCallback::onSuccess, th -> resultCallback.onError(String.valueOf(((Throwable) th).getMessage())), Functions.EMPTY_ACTION);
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
            return TextUtils.isEmpty(jid) ? AuthManager.currentUser() : AuthManager.core().loadUserFromJid(jid);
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
        }, th -> {
            th.getMessage();
            if (resultCallback != null) {
                resultCallback.onError(String.valueOf(th.getMessage()));
            }
        });
    }

    public static void sendCallbackReply2(String str, String str2, String str3, boolean z) {
        // Sends the callback reply and, on completion, confirms with the same arguments.
        RxSubscriptions.subscribeAndReport(AuthManager.getApi().sendCallbackReply(str, str2, z, str3), new ConfirmAcceptor(str, str2, str3, z), new IndexedCallback(11));
    }

    public static Completable buildPipeline() {
        IndexedCallback indexedCallback = new IndexedCallback(12);
        Single source = new SingleCreate<>(indexedCallback);
        ListMapper listMapper = new ListMapper(0);
        return new SingleFlatMapCompletable<>(source, listMapper);
    }

    /**
     * Subscribes to the source on the IO scheduler and delivers its items and its error on the main
     * thread. A null consumer ignores what it would receive; an error with no error consumer is
     * dropped rather than thrown. The returned observer disposes the request.
     */
    @SuppressLint("CheckResult")
    public static <T> LambdaObserver<T> subscribe(ObservableSource<T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        return subscribe(source, (ObservableTransformer) null, onNext, onError, onComplete);
    }

    /** As subscribe, with the stream bound by the transformer (a lifecycle binding); null binds nothing. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> LambdaObserver<T> subscribe(ObservableSource<T> source, ObservableTransformer transformer, Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        Observable<T> observable = Observable.wrap(source)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (transformer != null) {
            observable = observable.compose(transformer);
        }
        LambdaObserver<T> observer = new LambdaObserver<T>(
                onNext != null ? onNext : Functions.emptyConsumer(),
                onError != null ? onError : Functions.emptyConsumer(),
                onComplete != null ? onComplete : Functions.EMPTY_ACTION,
                Functions.emptyConsumer());
        observable.subscribe(observer);
        return observer;
    }

    public static <T> LambdaObserver<T> subscribe(ObservableSource<T> source, ObservableTransformer transformer, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(source, transformer, onNext, onError, null);
    }

    public static <T> LambdaObserver<T> subscribe(ObservableSource<T> source, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return subscribe(source, (ObservableTransformer) null, onNext, onError, null);
    }

    public static <T> LambdaObserver<T> subscribe(ObservableSource<T> source, Consumer<? super T> onNext) {
        return subscribe(source, (ObservableTransformer) null, onNext, null, null);
    }

    /** Runs the source for its side effects; its items and its error are ignored. */
    public static <T> LambdaObserver<T> subscribe(ObservableSource<T> source) {
        return subscribe(source, (ObservableTransformer) null, null, null, null);
    }

    /**
     * Runs a completable bound by the transformer and reports completion, or the error message, to
     * the callback (which may be null).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Disposable subscribe(CompletableTransformer transformer, CompletableSource completable, final ResultCallback<Void> resultCallback) {
        Completable source = Completable.wrap(completable)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (transformer != null) {
            source = source.compose(transformer);
        }
        return source.subscribe(() -> {
            if (resultCallback != null) {
                resultCallback.onSuccess(null);
            }
        }, th -> {
            if (resultCallback != null) {
                resultCallback.onError(String.valueOf(th.getMessage()));
            }
        });
    }

    /** Runs a single on the IO scheduler and delivers its value or its error on the main thread. */
    public static <T> Disposable submit(SingleSource<T> single, Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return Single.wrap(single)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess != null ? onSuccess : Functions.emptyConsumer(),
                        onError != null ? onError : Functions.emptyConsumer());
    }

    /**
     * The thread types whose message events the app handles by default (bits 1 and 2: the private
     * chats); callers add bit 8 for the help service's threads.
     */
    public static final int defaultFlags = 3;

    // The gift demand in force, read by the gift panel's description (none until one is set).
    public static gift.GiftDemandInfo giftDemand;
}
