/*
 * Loads the video history list and keeps it current. It registers itself with VideoHistoryNotifier
 * at construction and reloads through refresh whenever history is updated or cleared. Each load
 * disposes any running one and reads all VideoHistoryInfo rows on the io scheduler. The rows are
 * mapped through FriendListMapper2 and CallEndCallback, and the result is handed on the main
 * thread to a CallbackAdapter, with errors going to ExecutorStreamSteps.
 */
package friends;

import android.annotation.SuppressLint;

import io.reactivex.internal.operators.observable.ObservableMap;

import com.facebook.ExecutorStreamSteps;

import com.lanreto.livechat.module.messages.videohistory.VideoHistoryItem;

import app.live.util.VideoHistoryNotifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.tasks.CallbackAdapter;

import app.dispatch2.CallEndCallback;

import io.reactivex.disposables.Disposable;


import data.resource.AsyncLoader;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.VideoHistoryInfo;
import app.remote.FriendListMapper2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableCreate;

/**
 * Video History list manager
 */
public final class VideoHistoryManager extends AsyncLoader<Map<String, List<VideoHistoryItem>>> implements VideoHistoryNotifier.Listener {

    public static VideoHistoryManager instance = null;

    public Disposable loadDisposable;

    public VideoHistoryManager() {
        // 注册视频历史变更监听
        ArrayList listeners = VideoHistoryNotifier.INSTANCE.listeners;
        // With a null listener list the manager is never registered, so onUpdated and onCleared
        // will not trigger reloads.
        if (listeners != null && !listeners.contains(this)) {
            listeners.add(this);
        }
    }

    /**
     * Creating the instance also registers it as a listener, so the first call here starts change
     * tracking.
     */
    public static VideoHistoryManager getInstance() {
        if (instance == null) {
            synchronized (VideoHistoryManager.class) {
                if (instance == null) {
                    instance = new VideoHistoryManager();
                }
            }
        }
        return instance;
    }

    @Override
    public final void onUpdated() {
        refresh();
    }

    @Override
    public final void onCleared() {
        refresh();
    }

    @SuppressLint("CheckResult")
    @Override
    public final void load(int param) {
        // Disposing the previous subscription means a burst of change events ends with only the
        // latest read being delivered.
        if (loadDisposable != null) {
            loadDisposable.dispose();
            loadDisposable = null;
        }
        CallbackAdapter resultConsumer = new CallbackAdapter(this, 21);
        // History is read from the database, blocked users are dropped (FriendListMapper2), then
        // CallEndCallback groups it into the match and video lists.
        Observable historySource = Observable.fromCallable(() -> DaoCore.fetchEntitiesOfClass(VideoHistoryInfo.class));
        FriendListMapper2 responseMapper = new FriendListMapper2(3);
        Observable mappedSource = new ObservableMap<>(historySource, responseMapper);
        CallEndCallback callEndCallback = new CallEndCallback(null, 2);
        loadDisposable = new ObservableMap<>(mappedSource, callEndCallback)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultConsumer, new ExecutorStreamSteps(17), Functions.EMPTY_ACTION);
    }
}
