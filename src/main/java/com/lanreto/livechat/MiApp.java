/*
 * Application entry point that splits its work by process. attachBaseContext records the process
 * name and wraps the base context. In the ":webview" process the context also gets
 * PackageNameSpoofContextWrapper, and onCreate stops after setting the WebView data directory
 * suffix and an Rx error handler. In the main process, onCreate builds the shared stores and the
 * XMPP module, starts a background HandlerThread whose UpdateHandler the ActivityLifecycleListener
 * drives, and registers a receiver that turns incoming-call broadcasts into ring runnables on the
 * main handler. It also starts the tracking SDKs and a four-hourly report, and clears cached home
 * data when the stored version code differs from 24.
 */
package com.lanreto.livechat;

import auth.AuthManager;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.lifecycle.MutableLiveData;

import account.SessionManager;

import analytics.EventLogger;
import analytics.PeriodicReportTask;

import app.login.ConnectionStateMonitor;
import app.purchase2.BillingRepository;

import material.MaterialCache;

import co.weldania.core.dao.DaoCore;
import co.weldania.xmpp.XMPPModule;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.facebook.StreamErrorHandlers;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.dialog.MiConnectConflictActivity;
import com.lanreto.livechat.module.home.HomeSubscriptions;
import com.lanreto.livechat.module.notify.NotificationHelper;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.FileCache;
import com.lanreto.livechat.utility.LocaleSetter;

import app.AppGlobals;

import app.config.ServerConfig;

import app.dispatch.MultiCallback;

import app.remote.ErrorConsumer;

import events.ConnectionState;

import friend.FriendManager;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.live.util.CallState;
import app.live.util.LiveUtils;

import io.reactivex.Observable;

import prefs.PreferenceStore;

import profile.CountryNames;
import profile.RegionCodeLoader;

import io.reactivex.ObservableSource;
import operators.ObservableSubscriber;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableMap;

import app.remote.RequestHelper;

import app.remoteconfig2.ServerConfigManager;

import settings.AppSettings;

import app.config2.ConfigurationStore;

import analytics.EventTracker;

import analytics2.AdjustAttributionListener;
import analytics2.AdjustTracker;

public class MiApp extends Application {

    /**
     * Set in the constructor, so it is available before attachBaseContext and onCreate run. The
     * ring runnables and UpdateHandler read it as their context.
     */
    public static MiApp instance;
    /**
     * Each ring runnable reads this sid, tags that call with source "fcm", then sets the field to
     * null.
     */
    public static String pendingCallSid;

    public HandlerThread appThread;
    public UpdateHandler updateHandler;
    public BroadcastReceiver callReceiver;
    public String processName;
    public ConnectionStateMonitor connectionStateMonitor;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final MutableLiveData<CallState> appState = new MutableLiveData<>();

    /**
     * Reposts itself on the main handler every four hours. Each run hands a PeriodicReportTask to
     * a new single-thread executor. The loop is started by initTrackingSdks, so each call to that
     * method starts its own loop.
     */
    public final Runnable periodicRunnable = new Runnable() {
        @Override
        public final void run() {
            final MiApp app = MiApp.this;
            Executors.newSingleThreadExecutor().execute(new PeriodicReportTask(app));
            app.mainHandler.postDelayed(app.periodicRunnable, TimeUnit.HOURS.toMillis(4L));
        }
    };

    public MiApp() {
        super();
        instance = this;
    }

    public final void initTrackingSdks() {
        FirebaseAnalytics.getInstance(this).getAppInstanceId().addOnCompleteListener(new RequestHelper());
        mainHandler.post(periodicRunnable);
        EventTracker.init();
        AdjustTracker tracker = AdjustTracker.getInstance();
        String token = instance.getString(R.string.adjust_token);
        // Adjust is set up with the token from resources and the production environment. Cost data
        // is requested, and attribution changes go to AdjustAttributionListener. Its lifecycle
        // callbacks pass through this class's override because their class name does not start
        // with com.appsflyer.
        AdjustConfig config = new AdjustConfig(instance, token, "production");
        config.setNeedsCost(true);
        config.setOnAttributionChangedListener(new AdjustAttributionListener(tracker));
        Adjust.onCreate(config);
        instance.registerActivityLifecycleCallbacks(new AdjustTracker.LifecycleCallbacks());
    }

    @Override
    public final void attachBaseContext(Context base) {
        String name;
        // Android 9 and later expose the process name directly. Earlier versions read it from
        // /proc/<pid>/cmdline, where arguments are separated by zero bytes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        } else {
            // reads the process name from /proc/<pid>/cmdline
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/"
                        + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"));
                StringBuilder builder = new StringBuilder();
                int read;
                // read() returns 0 at the first separator and -1 at end of file, so the loop keeps
                // only the first argument, for example com.lanreto.live.chat:webview. Any failure
                // leaves the name empty, which is treated as the main process.
                while ((read = reader.read()) > 0) {
                    builder.append((char) read);
                }
                name = builder.toString();
            } catch (Exception e) {
                name = "";
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        processName = name;
        // DimensionUtils wraps first, so in the webview process the spoofing wrapper sits outside
        // it.
        base = DimensionUtils.wrapContext(base);
        if (TextUtils.equals(processName, "com.lanreto.live.chat:webview")) {
            super.attachBaseContext(new PackageNameSpoofContextWrapper(base));
        } else {
            super.attachBaseContext(base);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // The webview process does none of the main-process setup below. Since Android 9, WebView
        // requires each process that uses it to have its own data directory, which the suffix
        // provides.
        if (TextUtils.equals(processName, "com.lanreto.live.chat:webview")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WebView.setDataDirectorySuffix(processName);
            }
            RxJavaPlugins.setErrorHandler(new ErrorConsumer(10));
            return;
        }

        // appState starts at NORMAL. setValue is allowed here because onCreate runs on the main
        // thread.
        appState.setValue(CallState.NORMAL);

        // updateHandler must exist before the lifecycle listener is registered, because
        // onActivityStarted dereferences it. That is why the thread and handler are created first.
        appThread = new HandlerThread("application_thread");
        appThread.start();

        updateHandler = new UpdateHandler(appThread.getLooper());

        // setup activity lifecycle manager 激活activity生命周期变化回调
        registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));

        final AuthManager am = new AuthManager();
        // ConfigurationStore is created once, under its class lock, and later code reaches it
        // through getInstance.
        synchronized (ConfigurationStore.class) {
            if (ConfigurationStore.instance == null) {
                ConfigurationStore.instance = new ConfigurationStore(this, am);
            }
        }
        LocaleSetter.getInstance().applyLocale();

        AppGlobals.appContext = getApplicationContext();
        AppGlobals.debugMode = false;
        XMPPCallManager.shared().init(getApplicationContext());
        final Context appContext = getApplicationContext();
        final PreferenceStore prefs = PreferenceStore.instance;
        prefs.contextRef = new WeakReference<>(getApplicationContext().getApplicationContext());
        final AppSettings app = AppSettings.instance;
        app.contextRef = new WeakReference<>(appContext);
        try {
            // If the preference store holds more than one entry, each entry is copied into a
            // Bundle used as the app metadata, and every value is cast to String. With zero or one
            // entry, the manifest meta-data from PackageManager is used instead.
            Map<String, ?> all = prefs.getPreferences().getAll();
            Bundle bundle;
            if (all.size() <= 1) {
                bundle = null;
            } else {
                bundle = new Bundle();
                for (String key : all.keySet()) {
                    bundle.putString(key, (String) all.get(key));
                }
            }
            app.metaData = bundle;
            if (bundle == null) {
                app.metaData = app.contextRef.get().getPackageManager()
                        .getApplicationInfo(app.contextRef.get().getPackageName(), PackageManager.GET_META_DATA).metaData;
            }
            // DaoCore.init sits inside the try, so a NameNotFoundException from the manifest
            // lookup skips database initialisation.
            DaoCore.init(appContext);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        final String applicationName = getResources().getString(R.string.xmpp_resource_name);
        app.packageName = "com.lanreto.live.chat";
        // The hard-coded 24 matches curVersionCode below and the threshold in UpdateHandler.
        app.versionCode = 24;
        app.resourceName = applicationName;

        XMPPModule.activate(this);

        // The chat connection's state: a session taken by a sign-in on another device shows the conflict screen.
        connectionStateMonitor = new ConnectionStateMonitor();
        // Replaces the listener list with one holding a single listener. A ConnectConflict state
        // opens MiConnectConflictActivity. FLAG_ACTIVITY_NEW_TASK is required because the start
        // comes from the application context rather than an activity.
        connectionStateMonitor.listeners = new ArrayList();
        connectionStateMonitor.listeners.add((ConnectionStateMonitor.ConnectionStateListener) state -> {
            if (state == ConnectionState.ConnectConflict) {
                startActivity(new Intent(this, MiConnectConflictActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });

        // The null check means the receiver is registered at most once per process.
        if (callReceiver == null) {
            callReceiver = new BroadcastReceiver() {
                @Override
                public final void onReceive(Context context, Intent arg1) {
                    // The call_sid extra is looked up. An unknown or ended call is logged as a
                    // failed call-in with reason call_end. A P2P call is rejected passively and
                    // logged as connecting_with_other when isNeedReject says so; otherwise a
                    // CallRingRunnable is posted. Other call types are ignored. An exception
                    // inside the try posts CallRingFallbackRunnable instead.
                    if (TextUtils.equals("com.lanreto.rtc_action_callin", arg1.getAction())) {
                        final String callSid = arg1.getStringExtra("call_sid");
                        final Handler handler = mainHandler;
                        Call call = XMPPCallManager.shared().getCallById(callSid);
                        if (call != null && !call.isCallEnded()) {
                            try {
                                if (call.getCallType() == Call.CallType.P2P) {
                                    if (XMPPCallManager.shared().isNeedReject(callSid)) {
                                        XMPPCallManager.shared().sendCallReject(callSid, "passive");
                                        EventLogger.logCallIn(false, LiveUtils.getCallSourceById(callSid), "connecting_with_other", call);
                                    } else {
                                        handler.post(new CallRingRunnable(callSid, call));
                                    }
                                }
                            } catch (Exception e) {
                                handler.post(new CallRingFallbackRunnable(callSid, call));
                            }
                        } else {
                            EventLogger.logCallIn(false, LiveUtils.getCallSourceById(callSid), "call_end", call);
                        }
                    }
                }
            };
            IntentFilter callInFilter = new IntentFilter("com.lanreto.rtc_action_callin");
            // RECEIVER_NOT_EXPORTED, available from Android 13, limits delivery to broadcasts from
            // this app. Older versions use the two-argument form.
            callInFilter.setPriority(IntentFilter.SYSTEM_LOW_PRIORITY);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(callReceiver, callInFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(callReceiver, callInFilter);
            }

        }

        MaterialCache.init(this);
        // forces class initialisation
        ArrayList countries = CountryNames.regionCodeLines;
        // A single-item Observable mapped through RegionCodeLoader, so the loader runs once when
        // RequestHelper subscribes.
        ObservableSource source = Observable.just("");
        RegionCodeLoader loader = new RegionCodeLoader();
        RequestHelper.subscribe(new ObservableMap<>(source, loader));
        initTrackingSdks();

        BillingRepository.ensureInstance();

        // Example: a stored 23 clears home_tab_config, resets and refetches the main info, deletes
        // the cached file named after ccApiUrl, then stores 24. A stored value of zero or less
        // skips the clearing but still stores 24. A stored 24 does nothing.
        final int appVersionCode = ConfigurationStore.getInstance().readInt("app_version_code");
        final int curVersionCode = 24;
        if (curVersionCode != appVersionCode) {
            if (appVersionCode > 0) {
                ConfigurationStore.getInstance().putString2("home_tab_config", "");
                SessionManager.getInstance().applyMainInfo(null);
                SessionManager.getInstance().fetchMainInfo(null);

                FileCache fileCache = FileCache.getInstance();
                ServerConfig serverConfig = ServerConfigManager.getInstance().serverConfig;
                // Without a server config, a null URL is passed to FileCache.getFileName.
                String url = serverConfig != null ? serverConfig.ccApiUrl : null;
                String fileName = FileCache.getFileName(url);
                File file = new File(fileCache.directory, fileName);
                try {
                    if (file.exists() && file.isFile()) {
                        file.delete();
                    }
                } catch (Exception ignored) {
                }
            }
            ConfigurationStore.getInstance().putInt2(curVersionCode, "app_version_code");
        }

        FriendManager.getInstance();

        NotificationHelper.createNotificationChannels();

        HomeSubscriptions.init(this);

        // Replaces any earlier RxJava error handler for the rest of the process lifetime.
        RxJavaPlugins.setErrorHandler(new StreamErrorHandlers(9));

        RequestHelper.subscribe(new ObservableCreate<>(new MultiCallback(this, 9)));
    }

    @Override
    public final void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        // Callbacks whose class name starts with com.appsflyer are never registered. Each such
        // attempt instead sends an AppsFlyer report_activity event with empty values. All other
        // callbacks, including the app's own, are registered normally.
        String className = callback != null ? callback.getClass().getName() : null;
        if (!TextUtils.isEmpty(className) && className.startsWith("com.appsflyer")) {
            AppsFlyerLib.getInstance().trackEvent(this, "report_activity", new HashMap<>());
            return;
        }

        super.registerActivityLifecycleCallbacks(callback);
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        // Glide's memory cache is cleared on low memory and on every trim level, without checking
        // the level.
        Glide.get(getApplicationContext()).clearMemory();
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(getApplicationContext()).clearMemory();
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
    }
}
