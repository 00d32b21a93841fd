/*
 * Loads the full friend jid list page by page and delivers it as a successful resource on the main
 * thread. Each page request passes through ResponseMapper and FriendJidLoader, which append jids
 * to a per-load list and move syncToken forward. The stream repeats until a short or empty page
 * arrives, then emits a copy of the list. A new load disposes the previous one, and reloadFriends
 * goes through the loader's refresh.
 */
package friends;

import io.reactivex.internal.operators.observable.ObservableDetach;
import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.observable.ObservableMap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;


import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;


import data.resource.AsyncLoader;

import app.remote.ResponseMapper;
import data.resource.Resource;
import com.lanreto.livechat.module.api.protocol.nano.VeegoProto$GetFriendsJidListResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;
import app.eventstore.CoinStoreObserver;

/**
 * 好友列表管理器，负责加载好友列表
 */
public final class FriendListManager extends AsyncLoader<List<String>> {

    /**
     * Cursor for the next page, updated by FriendJidResponseHandler after each non-empty page;
     * load does not reset it.
     */
    public String syncToken = "";
    public static FriendListManager instance = null;

    public final AtomicBoolean loading = new AtomicBoolean(false);

    public Disposable loadDisposable;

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

        // A fresh list is made per load, so a disposed earlier load cannot add to this result.
        final ArrayList<String> friendJids = new ArrayList<>();

        // Pages of friend jids are fetched from the stored cursor on until a page is not full
        // (1500 a page); the jids gathered are then delivered.
        Observable pageSource = Observable.defer(() -> Observable.just(new Object())
                .map(new ResponseMapper(this, 1))
                .flatMap(new FriendJidLoader(this, friendJids)));
        // The jids of the short final page are already appended before takeUntil completes, so
        // pages of 1500 and 200 yield 1700 jids; errors go to CoinStoreObserver instead.
        loadDisposable = pageSource
                .repeat()
                .takeUntil(response -> response == null
                        || ((VeegoProto$GetFriendsJidListResponse) response).friendJids == null
                        || ((VeegoProto$GetFriendsJidListResponse) response).friendJids.length < 1500)
                .ignoreElements()
                .andThen(Observable.fromCallable(() -> new ArrayList<String>(friendJids)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jids -> deliverResult(new Resource<>(Resource.Status.SUCCESS, (List<String>) jids, null)),
                        new CoinStoreObserver(this, 22), Functions.EMPTY_ACTION);
    }

    public final void reloadFriends() {
        refresh();
    }
}
