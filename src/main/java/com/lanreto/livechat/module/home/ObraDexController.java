/*
 * Runs a state machine for showing friend recommendations on the home screen, using states 1, 2,
 * 4, 8, 16 and 256, and reports each result to the StateListener. advanceState moves from 1 to 2
 * and, after a permission check, on to 16 while recommendations load; from 4, 8 or 16 it moves to
 * 256. In state 256, scheduleRefresh starts a one-second countdown, and when it ends
 * RecommendTimerListener loads recommendations again. Going to the background stops the countdown
 * and returning to the foreground restarts it.
 */
package com.lanreto.livechat.module.home;

import io.reactivex.disposables.CompositeDisposable;
import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import account.SessionManager;
import io.reactivex.internal.operators.observable.ObservableZip;
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn;
import app.config2.ConfigurationStore;
import app.dispatch2.CallEndCallback;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$RecommendFriendListResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$RecommendFriendListRuleInfo;
import friend.FriendManager;
import friend.ObraDexRepository;
import app.obradex.RecommendFriendPrefs;
import app.lifecycle.AppForegroundTracker;
import di.components.DispatchingCallback;
import io.reactivex.Scheduler;
import app.config3.ActivityPermissions;
import permission.PermissionHelper;
import app.permission.PermissionRequestDialog;

import com.google.gson.Gson;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableDetach;

public final class ObraDexController implements AppForegroundTracker.ForegroundListener {
    /**
     * requestTasks holds the load started from state 2. timerTasks holds either the interval or
     * the fetch started when the interval ends, so clearing it cancels both.
     */
    public final CompositeDisposable requestTasks = new CompositeDisposable();
    public final CompositeDisposable timerTasks   = new CompositeDisposable();

    public StateListener listener;

    /**
     * Starts at 1 so the first advanceState runs the permission step.
     */
    public int state = 1;
    /**
     * Set by ListMapper with kind 0 when the load started in state 2 emits; the state 4 branch
     * reads its second value.
     */
    public Pair<VCProto$RecommendFriendListResponse, Object> recommendPair = null;
    /**
     * Starting at -1 makes the first scheduleRefresh take ruleType. A countdown cut short by going
     * to the background keeps its remaining count, so the next scheduleRefresh continues from
     * there.
     */
    public int retryCount = -1;
    /**
     * A null context skips the permission check. Otherwise it must be an Activity, and an
     * AppCompatActivity when the prompt dialog is shown.
     */
    public Context context;
    public FragmentManager fragmentManager;

    public static final class IgnoreErrorHandler implements Consumer {
        @Override
        public final void accept(final Object throwable) throws Exception {
        }
    }

    public interface StateListener {
        void handleResult(int state);
    }

    public ObraDexController() {
        // Adding this controller to the shared foreground listener set lets onForeground and
        // onBackground reach it.
        HashSet listeners = AppForegroundTracker.listeners;
        if (!listeners.contains(this)) {
            listeners.add(this);
        }
    }

    @Override
    public final void onForeground() {
        // Only state 256 restarts the countdown.
        if (state == 256) {
            scheduleRefresh();
        }
    }

    @Override
    public final void onBackground() {
        // Clears the interval and any fetch it started. State and retryCount stay as they are, so
        // the countdown can resume later.
        timerTasks.clear();
    }

    public final void advanceState() {
        final int state = this.state;
        if (state != 1) {
            if (state != 2) {
                if (state != 4) {
                    // States 8 and 16 both end in 256 with a new countdown. State 256 itself, or
                    // any other value, changes nothing here but is still reported to the listener
                    // below.
                    if (state == 8 || state == 16) {
                        this.state = 256;
                        scheduleRefresh();
                    }
                } else {
                    Pair<VCProto$RecommendFriendListResponse, Object> result = this.recommendPair;
                    // Without a pair or its second value no countdown starts. The listener hears
                    // 256 here, and the return skips the report at the end.
                    if (result == null || result.second == null) {
                        this.state = 256;
                        StateListener listener = this.listener;
                        if (listener != null) {
                            listener.handleResult(256);
                        }
                        return;
                    }
                    this.state = 256;
                    scheduleRefresh();
                }
            } else {
                // The state is set to 16 before the load starts. An error then reaches
                // RecommendErrorHandler, which calls advanceState again and moves the state from
                // 16 to 256.
                this.state = 16;
                ObraDexRepository repo = FriendManager.getInstance().recommendRepository;
                VCProto$MainInfoResponse config = SessionManager.getInstance().mainInfo;
                boolean shouldFetch;
                if (config != null && config.recommendRuleInfo != null) {
                    try {
                        String json = ConfigurationStore.getInstance().readString("friend_recommend_info");
                        RecommendFriendPrefs prefs = new Gson().fromJson(json, RecommendFriendPrefs.class);
                        // Fetch only when saved prefs exist, status is not -3, count is below
                        // maxCount, and more than ruleType seconds have passed since lastRequestTime;
                        // for example, ruleType 60 needs over 60000 ms.
                        shouldFetch = prefs != null && prefs.status != -3 && prefs.dialogShowCount < config.recommendRuleInfo.maxCount
                                && Math.abs(System.currentTimeMillis() - prefs.lastRequestTime) > TimeUnit.SECONDS.toMillis(config.recommendRuleInfo.ruleType);
                    } catch (Exception e) {
                        // Any failure to read or parse the stored prefs counts as no fetch.
                        shouldFetch = false;
                    }
                } else {
                    shouldFetch = false;
                }
                Observable configSource;
                if (shouldFetch) {
                    Observable request = repo.loadRecommendFriends();
                    DispatchingCallback callback = new DispatchingCallback(this, 1);
                    configSource = new ObservableOnErrorReturn<>(request, callback);
                } else {
                    VCProto$RecommendFriendListResponse empty = new VCProto$RecommendFriendListResponse();
                    empty.errorCode = -1;
                    configSource = Observable.just(empty);
                }
                Observable combined = Observable.zip(configSource, Observable.just(0), new com.facebook.StreamSources(19));
                ListMapper uidMapper = new ListMapper(this, 0);
                // ListMapper kind 0 stores the zipped pair in recommendPair before CallEndCallback
                // receives it.
                Observable mapped = new ObservableMap<>(combined, uidMapper);
                Disposable zipTask = new ObservableDetach<>(mapped).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CallEndCallback(this, 14), new RecommendErrorHandler(this), Functions.EMPTY_ACTION);
                // Keeping the subscription in requestTasks lets it be disposed together with the
                // other request work.
                requestTasks.add(zipTask);
            }
        } else {
            this.state = 2;
            // Without a context the permission step is skipped, and the nested call goes straight
            // on to the state 2 branch.
            if (context == null) {
                advanceState();
            } else {
                String[] permissions = ActivityPermissions.requiredPermissions;
                if (PermissionHelper.hasPermissions(context, permissions)) {
                    advanceState();
                } else {
                    // is permission prompt shown?
                    if (ConfigurationStore.getInstance().readBoolean("permission_prompt")) {
                        // Once the prompt has been shown before, the system permission request is
                        // made and the state moves on at once, without waiting for the user's
                        // answer.
                        PermissionHelper.requestPermissions((Activity) context, 0, permissions);
                        advanceState();
                    } else {
                        // set permission prompt status show
                        ConfigurationStore.getInstance().putBoolean2("permission_prompt", true);
                        PermissionRequestDialog dialog = new PermissionRequestDialog();
                        FragmentActivity app = (AppCompatActivity) context;
                        try {
                            dialog.show(app.getSupportFragmentManager(), PermissionRequestDialog.class.getName());
                        } catch (Exception var2) {
                            // failures to show the dialog are ignored
                        }
                        // The state moves from 2 to 16 only when this prompt dialog is dismissed,
                        // through RecommendDialogDismissListener.
                        dialog.dismissListener = new RecommendDialogDismissListener(this);
                    }
                }
            }
        }
        // Reports the state reached. After a nested advanceState call the listener has already
        // been told, so it may hear the same state twice, for example 16 when starting from 1 with
        // granted permissions.
        StateListener listener = this.listener;
        if (listener != null) {
            listener.handleResult(this.state);
        }
    }

    public final void scheduleRefresh() {
        CompositeDisposable timerTasks = this.timerTasks;
        timerTasks.clear();
        VCProto$MainInfoResponse config = SessionManager.getInstance().mainInfo;
        // Missing main info or rule info, missing prefs, status -3, a show count already at
        // maxCount, or any read failure ends here with no countdown. The old countdown has already
        // been cleared.
        if (config == null || config.recommendRuleInfo == null) {
            return;
        }
        VCProto$RecommendFriendListRuleInfo ruleInfo;
        try {
            String json = ConfigurationStore.getInstance().readString("friend_recommend_info");
            RecommendFriendPrefs prefs = new Gson().fromJson(json, RecommendFriendPrefs.class);
            if (prefs == null) {
                return;
            }
            if (prefs.status == -3) {
                return;
            }
            int count = prefs.dialogShowCount;
            ruleInfo = config.recommendRuleInfo;
            if (count >= ruleInfo.maxCount) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        // With retryCount -1 and ruleType 3, retryCount becomes 3. A ruleType of 0 or less leaves
        // the count unusable, so the method stops below.
        if (retryCount <= 0) {
            retryCount = ruleInfo.ruleType;
        }
        if (retryCount <= 0) {
            return;
        }
        Scheduler scheduler = Schedulers.computation();
        // The interval emits at once and then every second, and each tick decrements retryCount in
        // RecommendTimerListener. With retryCount 3, the ticks at 0, 1 and 2 seconds bring it to
        // 0, so the load starts about 2 seconds after scheduling.
        Observable timer = Observable.interval(0L, 1L, TimeUnit.SECONDS, scheduler);
        timerTasks.add(new ObservableDetach<>(timer).subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecommendTimerListener(this), new IgnoreErrorHandler(), Functions.EMPTY_ACTION));
    }
}
