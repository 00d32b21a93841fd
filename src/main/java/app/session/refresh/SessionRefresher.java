/*
 * Reloads data when auth events report thread details updated or a private thread added. One
 * shared instance subscribes at construction: matching events are collected in 75 ms buffers on
 * the computation scheduler, handed to the pooled executor and passed to an adapter bound to this
 * loader. Each refresh reads the current work info title, runs a file-emitter source with it on
 * the io scheduler, and delivers results on the main thread to a coin store observer bound to this
 * loader.
 */
package app.session.refresh;

import auth.AuthManager;

import account.SessionManager;

import android.annotation.SuppressLint;

import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import emitters.FileEmitterProvider;
import io.reactivex.internal.operators.observable.ObservableDetach;

import com.facebook.StreamSteps;

import data.resource.AsyncLoader;

import di.components.DispatchingCallback;

import io.reactivex.internal.schedulers.ExecutorScheduler;

import app.eventstore.CoinStoreObserver;

import app.tasks.CallbackAdapter;

import schedulers.Schedulers;


import events.ConnectionState;
import events.ConnectionStateFilter;

import mainthread.MainThreadScheduler;

import app.remote.ErrorConsumer;

import functions.RxConsumers;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;

public final class SessionRefresher extends AsyncLoader<Integer> {

    /**
     * Creates threads on demand up to four and ends them after 60 idle seconds; the
     * SynchronousQueue holds no tasks, so when all four are busy the executor's default policy
     * rejects a new one.
     */
    public static final ExecutorScheduler executor =
            new ExecutorScheduler(new ThreadPoolExecutor(0, 4, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>()), false);

    public static SessionRefresher instance;

    public SessionRefresher() {

        Observable filtered = new ObservableFilter<>(AuthManager.getInstance().source(),
                new ConnectionStateFilter(new ConnectionState[]{
                        ConnectionState.ThreadDetailsUpdated,
                        ConnectionState.PrivateThreadAdded}));
        // Collected in 75 ms windows, delivered on the pooled executor
        Observable observed = filtered.buffer(75, TimeUnit.MILLISECONDS,
                Schedulers.computation).observeOn(executor);
        // Each window with events triggers refresh.
        new ObservableDetach<>(observed)
                .subscribe(
                        new CallbackAdapter(this, 20),
                        new StreamSteps(20),
                        RxConsumers.EMPTY_ACTION);
    }

    public static SessionRefresher getInstance() {
        // Creating the instance also sets up the event subscription, so that subscription starts
        // on the first call.
        if (instance == null) {
            synchronized (SessionRefresher.class) {
                if (instance == null) {
                    instance = new SessionRefresher();
                }
            }
        }
        return instance;
    }

    @Override
    public final void load(int requestId) {
        refresh();
    }

    @Override
    public final void onEvent(int event) {
        refresh();
    }

    @SuppressLint("CheckResult")
    public final void refresh() {
        // The title is read on the calling thread before the work moves to the io scheduler.
        final String id = SessionManager.getInstance().getWorkInfoTitle();

        new FileEmitterProvider<>(new DispatchingCallback(
                id, 19)).subscribeOn(Schedulers.io).observeOn(
                MainThreadScheduler.get()).subscribe(
                new CoinStoreObserver(this, 21),
                new ErrorConsumer(27),
                RxConsumers.EMPTY_ACTION);
    }
}
