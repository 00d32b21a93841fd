/*
 * Holds process-wide maintenance state created lazily through getInstance. The constructor
 * subscribes, on the main thread, to the AuthManager event source passed through four filters in
 * turn: StreamChecks(22), a MessageFilter for MessageAdded, an EventFlagFilter with the default
 * flags plus bit 8, and MaintenanceNoticeFilter, handing matching events to DispatchCallback(this,
 * 23). fetchConfig requests maintenance status at most once per instance, while the two dialogs
 * raise comingSoonActive and maintenanceActive while holding the instance lock.
 */
package app.maintenance;

import auth.AuthManager;

import android.annotation.SuppressLint;

import io.reactivex.internal.operators.observable.ObservableDetach;
import io.reactivex.internal.operators.observable.ObservableFilter;

import com.facebook.StreamChecks;
import com.facebook.StreamErrorHandlers;

import app.remote.RequestHelper;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.atomic.AtomicBoolean;

import app.callback.DispatchCallback;
import app.dispatch.MultiCallback;
import app.remote.RequestFactory;
import app.tasks.CallbackAdapter;
import schedulers.Schedulers;
import mainthread.MainThreadScheduler;
import events.ConnectionState;
import events.EventFlagFilter;
import events.MessageFilter;
import functions.RxConsumers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public final class MaintenanceState {
    public static MaintenanceState instance = null;
    /**
     * Set before the request in fetchConfig, so it stays true even when that request fails.
     */
    public final AtomicBoolean configFetched;
    public final AtomicBoolean comingSoonActive = new AtomicBoolean(false);
    public final AtomicBoolean maintenanceActive = new AtomicBoolean(false);

    public MaintenanceState() {
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        this.configFetched = atomicBoolean;
        // Chains the message source through its operators and keeps the subscription alive.
        DispatchCallback onMessage = new DispatchCallback(this, 23);
        Observable source = AuthManager.getInstance().sourceOnMain();
        StreamChecks firstOperator = new StreamChecks(22);
        ObservableFilter firstStage = new ObservableFilter<>(source, firstOperator);
        ConnectionState messageAdded = ConnectionState.MessageAdded;
        MessageFilter messageFilter = new MessageFilter(messageAdded);
        ObservableFilter secondStage = new ObservableFilter<>(firstStage, messageFilter);
        // ORs 8 into the default flags; for example, a default of 1 gives 9, and a default already
        // containing 8 is unchanged.
        int flags = RequestHelper.defaultFlags | 8;
        EventFlagFilter flagMatcher = new EventFlagFilter(flags);
        ObservableFilter thirdStage = new ObservableFilter<>(secondStage, flagMatcher);
        MaintenanceNoticeFilter lastOperator = new MaintenanceNoticeFilter();
        // Subscription errors go to StreamErrorHandlers(19); completion runs the empty action.
        Disposable disposable = new ObservableFilter<>(thirdStage, lastOperator).subscribeOn(MainThreadScheduler.get()).subscribe(onMessage, new StreamErrorHandlers(19), RxConsumers.EMPTY_ACTION);
        try {
            new CompositeDisposable().add(disposable);
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static synchronized MaintenanceState getInstance() {
        // Both this check and the class lock run inside a synchronized static method, so
        // concurrent first calls create a single instance.
        if (instance == null) {
            synchronized (MaintenanceState.class) {
                if (instance == null) {
                    instance = new MaintenanceState();
                }
            }
        }
        return instance;
    }

    @SuppressLint({"CheckResult"})
    public final void fetchConfig() {
        if (!this.configFetched.get()) {
            this.configFetched.set(true);
            Observable request = RequestFactory.maintenanceStatus().subscribeOn(Schedulers.io).observeOn(MainThreadScheduler.get());
            // Success goes to CallbackAdapter(this, 19) and errors go to MultiCallback(this, 22),
            // both delivered on the main thread.
            new ObservableDetach<>(request).subscribe(new CallbackAdapter(this, 19), new MultiCallback(this, 22), RxConsumers.EMPTY_ACTION);
        }
    }
}
