/*
 * Built once through init, the constructor sets up app-wide wiring: it makes sure an
 * AppForegroundTracker exists, registers RejectCallMonitor's receiver for the call reject local
 * broadcast, and builds four filtered pipelines over the message service stream. Three of them
 * pass MessageAdded events, to CallRecordManager, to a StreamChecks consumer and to
 * SensitiveMessageReceiver; the fourth passes DiscardMessage events. It also registers itself as
 * CallRecordManager's call state listener, answering from the app's CallState live data.
 */
package com.lanreto.livechat.module.home;

import android.app.Application;
import android.content.IntentFilter;

import androidx.lifecycle.LiveData;

import com.facebook.StreamSteps;
import com.facebook.StreamFilters;
import com.facebook.ExecutorStreamSteps;
import com.facebook.StreamSources;
import com.facebook.StreamChecks;
import com.facebook.StreamErrorHandlers;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.notify.SensitiveMessageReceiver;

import java.util.ArrayList;

import functions.RxConsumers;
import auth.AuthManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.remote.RequestHelper;
import events.ConnectionState;
import events.EventFlagFilter;
import events.MessageFilter;
import app.lifecycle.AppForegroundTracker;
import app.remote.ErrorConsumer;
import mainthread.MainThreadScheduler;
import app.remote.MultiStepMapper;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.Observable;
import schedulers.Schedulers;
import app.live.util.CallState;

/**
 * 应用级单例：注册拒接广播、通话记录以及消息事件的订阅。
 */
public final class HomeSubscriptions implements CallRecordManager.CallStateListener {

    /**
     * Volatile so that the double-checked creation in init publishes a fully constructed object to
     * other threads.
     */
    public static volatile HomeSubscriptions instance;

    /**
     * Calls after the first do nothing, so the receiver and the pipelines are registered only once
     * per process.
     */
    public static synchronized void init(Application app) {
        if (instance == null) {
            synchronized (HomeSubscriptions.class) {
                if (instance == null) {
                    instance = new HomeSubscriptions(app);
                }
            }
        }
    }

    public HomeSubscriptions(Application app) {
        // Creates the tracker only if none exists; holding the class lock stops concurrent callers
        // that use the same lock from creating two.
        synchronized (AppForegroundTracker.class) {
            if (AppForegroundTracker.instance == null) {
                AppForegroundTracker.instance = new AppForegroundTracker(app);
            }
        }

        RejectCallMonitor monitor = RejectCallMonitor.getInstance();
        IntentFilter filter = new IntentFilter("com.lanreto.live.chat.ACTION_CALL_REJECT");
        LocalBroadcastManager.getInstance(MiApp.instance).registerReceiver(monitor.receiver, filter);

        CallRecordManager recordManager = CallRecordManager.getInstance();
        ArrayList subscriptions = recordManager.pendingSubscriptions;
        // Bit 8 is added to the default flags, and all three MessageAdded pipelines filter with
        // this same value.
        int flags = RequestHelper.defaultFlags | 8;

        // An event must pass every filter in the order given; survivors are mapped by
        // MultiStepMapper and then delivered to recordManager.accept.
        Observable addedMessages = AuthManager.getMessageService().sourceOnMain();
        addedMessages = new ObservableFilter<>(addedMessages, new StreamSources(20));
        addedMessages = new ObservableFilter<>(addedMessages, new MessageFilter(ConnectionState.MessageAdded));
        addedMessages = new ObservableFilter<>(addedMessages, new EventFlagFilter(flags));
        addedMessages = new ObservableFilter<>(addedMessages, new StreamChecks(18));
        Observable mappedMessages = new ObservableMap<>(addedMessages, new MultiStepMapper(1)).subscribeOn(MainThreadScheduler.get());
        // This disposable and the next one are stored in pendingSubscriptions; the last two
        // pipelines keep no reference to theirs.
        subscriptions.add(mappedMessages.subscribe(recordManager, new StreamErrorHandlers(16), RxConsumers.EMPTY_ACTION));

        Observable connectionEvents = AuthManager.getMessageService().sourceOnMain();
        connectionEvents = new ObservableFilter<>(connectionEvents, new StreamSteps(17));
        connectionEvents = new ObservableFilter<>(connectionEvents, new MessageFilter(ConnectionState.MessageAdded));
        connectionEvents = new ObservableFilter<>(connectionEvents, new EventFlagFilter(flags));
        connectionEvents = new ObservableFilter<>(connectionEvents, new StreamFilters(16));
        connectionEvents = new ObservableFilter<>(connectionEvents, new ExecutorStreamSteps(15));
        connectionEvents = new ObservableFilter<>(connectionEvents, new StreamSources(21));
        subscriptions.add(connectionEvents.subscribeOn(MainThreadScheduler.get())
                .subscribe(new StreamChecks(19), new ErrorConsumer(22), RxConsumers.EMPTY_ACTION));

        // Registered after the pipelines are built; recordManager polls isCallActive for each
        // event it accepts.
        CallRecordManager.getInstance().addListener(this);

        SensitiveMessageReceiver messageReceiver = SensitiveMessageReceiver.getInstance();
        // Starts from source() rather than sourceOnMain(), unlike the first two pipelines.
        Observable receivedMessages = AuthManager.getMessageService().source();
        receivedMessages = new ObservableFilter<>(receivedMessages, new StreamFilters(22));
        receivedMessages = new ObservableFilter<>(receivedMessages, new MessageFilter(ConnectionState.MessageAdded));
        receivedMessages = new ObservableFilter<>(receivedMessages, new EventFlagFilter(flags));
        receivedMessages = new ObservableFilter<>(receivedMessages, new ExecutorStreamSteps(20));
        receivedMessages = new ObservableFilter<>(receivedMessages, new StreamSources(26));
        // The returned disposable is discarded, so this subscription cannot be disposed through
        // pendingSubscriptions.
        receivedMessages.subscribeOn(Schedulers.IO).subscribeOn(MainThreadScheduler.get())
                .subscribe(messageReceiver, new StreamChecks(26), RxConsumers.EMPTY_ACTION);

        Observable discardedMessages = AuthManager.getMessageService().source();
        // Selects DiscardMessage events rather than MessageAdded, and applies no flag filter.
        discardedMessages = new ObservableFilter<>(discardedMessages, new androidx.activity.EventHelpers());
        discardedMessages = new ObservableFilter<>(discardedMessages, new MessageFilter(ConnectionState.DiscardMessage));
        discardedMessages = new ObservableFilter<>(discardedMessages, new StreamErrorHandlers(23));
        discardedMessages.subscribeOn(Schedulers.IO).subscribeOn(MainThreadScheduler.get())
                .subscribe(new StreamSteps(23), new StreamFilters(23), RxConsumers.EMPTY_ACTION);
    }

    @Override
    public boolean isCallActive() {
        // With no application instance it answers true, so events are recorded rather than opening
        // a call screen.
        MiApp app = MiApp.instance;
        if (app == null) {
            return true;
        }
        LiveData<CallState> callState = app.appState;
        // A missing LiveData counts as no call; a null value, or any state other than NORMAL,
        // counts as an active call.
        return callState != null && callState.getValue() != CallState.NORMAL;
    }
}
