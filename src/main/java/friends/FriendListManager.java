package friends;

import bj.b0_2;
import bj.c0_2;
import io.reactivex.internal.operators.observable.ObservableDetach;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.observable.ObservableMap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.tasks.MigrateObserver;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import app.remote.RequestFactory;

import data.resource.AsyncLoader;

import handlers.FriendListFunction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;
import app.eventstore.CoinStoreObserver;

/**
 * 好友列表管理器，负责加载好友列表
 */
public final class FriendListManager extends AsyncLoader<List<String>> {

    /**
     * Holds the cursor from the last non-empty friend JID response. It starts as an empty string,
     * not null.
     */
    public String syncToken = "";
    public static FriendListManager instance = null;

    /**
     * This flag is not read or written anywhere in this class.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);

    public Disposable loadDisposable;

    /**
     * Double-checked lazy creation. The field is not volatile, so the check relies on the
     * synchronized block.
     */
    public static FriendListManager getInstance() {
        if (instance == null) {
            synchronized (FriendListManager.class) {
                if (instance == null) {
                    instance = new FriendListManager();
                }
            }
        }
        return instance;
    }

    @Override
    public final void load(int param) {
        // 取消上一次未完成的加载
        if (loadDisposable != null) {
            loadDisposable.dispose();
            loadDisposable = null;
        }

        // A fresh list for each call, shared by the loader, the response handler and the observer.
        // Results from different loads never mix.
        final ArrayList<String> friendJids = new ArrayList<>();

        Observable paramsSource = Observable.just(new Object());
        RequestFactory requestFactory = new RequestFactory(this, 1);
        // The params source feeds the request factory, and each emitted params value is turned
        // into a friend JID request.
        Observable friendJidSource = new ObservableMap<>(paramsSource, requestFactory).f(new FriendJidLoader(this, friendJids));
        c0_2 wrappedSource = new c0_2<>(friendJidSource);
        FriendListFunction listFunction = new FriendListFunction(this, 22);
        b0_2 resultSource = new b0_2<>(wrappedSource, listFunction);
        // The chain is subscribed with three handlers: one for results, one for errors and one for
        // completion. The returned handle is kept so the next load can cancel it.
        loadDisposable = new ObservableDetach<>(resultSource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MigrateObserver(4, this, friendJids), new CoinStoreObserver(this, 22), Functions.EMPTY_ACTION);
    }

    public final void reloadFriends() {
        refresh();
    }
}
