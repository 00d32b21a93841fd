/*
 * Sends analytics events and user properties to an Amplitude client. The constructor configures
 * the client and points its upload url at the server config's track url; UrlUpdater can replace
 * that url later. It then sends an initial identify and registers for configuration, user info and
 * account changes. Each of those changes rebuilds the full property set through setUserProperties.
 * Every event goes through trackEvent, which drops it unless the EventControl gate allows it. That
 * gate is loaded from preferences and handed to a callback on the "get_event_control" request
 * result.
 */
package analytics2;

import account.AccountInfoListener;
import account.SessionManager;
import account.UserInfoListener;

import app.tasks.CallbackAdapter;

import amplitudeclient.AmplitudeClientImpl;
import amplitudeclient.AmplitudeReflection;

import analytics.AbstractTracker;
import analytics.EventLogger;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import app.remote.EventControlMapper;
import app.remote.RemoteRequests;
import app.remote.RequestParams;

import com.facebook.StreamSteps;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserInfo;
import com.lanreto.livechat.utility.DimensionUtils;

import app.remote.RequestHelper;

import app.config2.ConfigurationStore;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.ServerConfig;

import app.remoteconfig2.ServerConfigManager;

import userprops.PropertyBuilder;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;

public final class AmplitudeTracker extends AbstractTracker implements ConfigurationStore.OnConfigurationChangeListener, UserInfoListener {

    public static AmplitudeTracker instance;

    public final AmplitudeClientImpl amplitude = new AmplitudeClientImpl();
    /**
     * The gate read on every trackEvent call; it starts from stored preferences, so filtering
     * works before the remote request returns.
     */
    public final EventControl eventFilter;

    public AmplitudeTracker(Context context) {
        super(context);

        String amplitudeApiKey = "YOUR_AMPLITUDE_API_KEY";
        amplitude.initialize(context, amplitudeApiKey);
        amplitude.configure();

        ServerConfig serverConfig = ServerConfigManager.getInstance().serverConfig;
        String amplitudeUrl = serverConfig == null ? null : serverConfig.trackUrl;
        // The upload url field is set by reflection; with no server config the client default is
        // kept, and failure keeps the client default.
        try {
            if (amplitudeUrl != null) {
                Field url = AmplitudeReflection.field(amplitude, "url");
                url.set(amplitude, amplitudeUrl);
            }
        } catch (Exception e) {
            String result = Log.getStackTraceString(e);
        }

        // Session events are off and the session timeout is 10 * 60 * 1000 = 600000 ms. Foreground
        // tracking is enabled only when the context is the Application itself, because
        // enableForegroundTracking takes an Application.
        amplitude.trackSessionEvents(false);
        amplitude.setSessionTimeoutMillis(10 * 60 * 1000L);
        if (context instanceof Application) {
            amplitude.enableForegroundTracking((Application) context);
        }
        amplitude.setFlushEventsOnClose(false);
        // The user id is the Android id, the same value setUserProperties sends as the set-once
        // "android_id".
        amplitude.setUserId(DimensionUtils.getAndroidId(context));
        // Each non-empty url emitted by the cached "events" request later overwrites the url set
        // above, through UrlUpdater.
        RequestHelper.subscribe(RemoteRequests.fetchCached("events"), new UrlUpdater(this));

        // A null map sends only the fixed, device and set-once properties.
        setUserProperties(null);

        PropertyBuilder prop = new PropertyBuilder();
        prop.put("$set", "channel", "B1");
        prop.put("$set", "version_name", "1.0.5631");
        prop.put("$set", "version_code", 24);
        amplitude.identify(prop);

        ConfigurationStore.getInstance().addListener(this);
        SessionManager sessionManager = SessionManager.getInstance();
        // The session manager's userInfoListeners list is guarded by the manager's own monitor, so
        // the add is synchronized on it.
        synchronized (sessionManager) {
            sessionManager.userInfoListeners.add(this);
        }
        SessionManager.getInstance().addAccountListener(new AccountInfoListener() {
            @Override
            public final void onChange(VCProto$AccountInfo info) {
                // Accounts without a userAccount are ignored. The balance is sent as text, e.g.
                // 150 becomes "150", and "phone" carries the account's country field, as in
                // onUserInfoChanged.
                if (info != null && info.userAccount != null) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("coins", String.valueOf(info.userAccount != null ? info.userAccount.balance : 0L));
                    map.put("is_vip", String.valueOf(info.userAccount.isActive));
                    map.put("phone", info.country);
                    setUserProperties(map);
                }
            }
        });

        eventFilter = new EventControl(context);
        // The request runs and is observed on the io scheduler. The result goes to CallbackAdapter
        // with the filter, errors go to StreamSteps, and completion does nothing.
        RemoteRequests.fetchWith("get_event_control", new EventControlMapper(new RequestParams()))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(new CallbackAdapter(eventFilter, 26),
                new StreamSteps(25),
                Functions.EMPTY_ACTION);
    }

    @Override
    public final void logEvent(String eventName, Map<String, String> eventProperties) {
        // Common keys go in first, so a caller key with the same name replaces them, e.g. a caller
        // "channel" overrides "B1". eventProperties must not be null, because HashMap.putAll
        // throws on null.
        HashMap<String, String> eventParams = new HashMap<>();
        HashMap<String, String> commonParams = new HashMap<>();
        commonParams.put("channel", "B1");
        commonParams.put("flavor", "ParaMe");
        commonParams.put("version_code", String.valueOf(24));
        commonParams.put("version_name", "1.0.5631");
        eventParams.putAll(commonParams);
        eventParams.putAll(eventProperties);
        JSONObject jsonObject = new JSONObject(eventParams);
        trackEvent(eventName, jsonObject);
    }

    @Override
    public final void trackCancelTips() {
        // Carries the same four build keys as logEvent but no caller properties. It still passes
        // through the trackEvent gate.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("channel", "B1");
            jsonObject.put("flavor", "ParaMe");
            jsonObject.put("version_code", String.valueOf(24));
            jsonObject.put("version_name", "1.0.5631");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        trackEvent("event_paytm_payments_back_tips_click_cancel", jsonObject);
    }

    @Override
    public final void logPurchase(double price, String currency, Map<String, String> customParams) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The price text comes from string concatenation, so 4.99 gives "4.99" and 5 gives "5.0".
        // Caller params are added after the price keys and can replace them. The purchase then
        // goes through logEvent as "bi_mobile_purchase", so the event gate applies to it as well.
        params.put("bi_price", "" + price);
        params.put("bi_currency", currency);
        if (customParams != null && !customParams.isEmpty()) {
            params.putAll(customParams);
        }
        logEvent("bi_mobile_purchase", params);
    }

    /*
     |--------------------------------------------------------------------------
     | UserInfoListener Callbacks
     |--------------------------------------------------------------------------
     */

    @Override
    public final void onUserInfoChanged(VCProto$UserInfo userInfo) {
        // Gender code 1 maps to "star", 2 to "user" and 3 to "visitor". Any other code leaves
        // identity null, and that null is still put under "identity".
        if (userInfo == null) {
            return;
        }
        HashMap<String, String> props = new HashMap<>();
        String identity = null;
        switch (userInfo.gender) {
            case 1:
                identity = "star";
                break;
            case 2:
                identity = "user";
                break;
            case 3:
                identity = "visitor";
                break;
        }
        props.put("identity", identity);
        props.put("jid", userInfo.jid);
        props.put("phone", userInfo.country);
        setUserProperties(props);
    }

    /*
     |--------------------------------------------------------------------------
     | USER PROFILE Callbacks
     |--------------------------------------------------------------------------
     */

    @Override
    public final void onUserPropertiesChanged(Map<String, String> userProperties) {
        // The cast needs a HashMap at runtime; any other Map implementation throws
        // ClassCastException here.
        setUserProperties((HashMap<String, String>) userProperties);
    }

    /*
     |--------------------------------------------------------------------------
     | Tracks
     |--------------------------------------------------------------------------
     */

    public final void trackEvent(String eventName, JSONObject properties) {
        // An event is sent only when BI is enabled and the allow list is either null, meaning
        // every name passes, or contains the name. An empty set therefore blocks every event.
        if (eventFilter.biEnabled) {
            if (eventFilter.allowedEvents == null || eventFilter.allowedEvents.contains(eventName)) {
                amplitude.logEvent(eventName, properties);
            }
        }
    }

    /**
     * Every call rebuilds the whole property set: build values, device values and set-once values.
     * The caller's entries are added last under "$set".
     */
    public final void setUserProperties(HashMap<String, String> props) {
        PropertyBuilder prop = new PropertyBuilder();
        prop.put("$set", "channel", "B1");
        prop.put("$set", "version_name", "1.0.5631");
        prop.put("$set", "version_code", 24);

        prop.put("$set", "device_api_level", Build.VERSION.SDK_INT);
        PackageInfo playStoreInfo = null;
        try {
            // If the Play Store package lookup fails, for example because the package is not
            // installed, playStoreInfo stays null and "has_google_play" is false.
            playStoreInfo = context.getPackageManager().getPackageInfo("com.android.vending", 0);
        } catch (Exception ignored) {
        }
        prop.put("$set", "has_google_play", playStoreInfo != null);

        // These go under Amplitude's "$setOnce", which keeps a user's first stored value.
        // first_use_time is therefore recomputed on each call, but only its first value sticks.
        prop.put("$setOnce", "first_channel", "B1");
        prop.put("$setOnce", "device_id", amplitude.getDeviceId());
        prop.put("$setOnce", "android_id", DimensionUtils.getAndroidId(context));
        prop.put("$setOnce", "user_dimen", EventLogger.getUserBucket(context));
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            // The date is the current day as a yyyy-MM-dd string in UTC. If setting the UTC zone
            // throws, the formatter falls back to GMT.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        } catch (Exception ex) {
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        prop.put("$setOnce", "first_use_time", dateFormat.format(new Date(System.currentTimeMillis())));

        if (props != null && !props.isEmpty()) {
            for (Map.Entry<String, String> entry : props.entrySet()) {
                prop.put("$set", entry.getKey(), entry.getValue());
            }
        }
        amplitude.identify(prop);
    }

    @Override
    public final void onConfigurationChange(ConfigurationStore.ConfigKey<?> configKey) {
        // Only these two keys trigger an update. Each re-reads the current value from the store
        // and sends it as "gender" or "current_country"; every other key is ignored.
        if (configKey.matches("profile_gender")) {
            String profileGender = ConfigurationStore.getInstance().readString("profile_gender");
            HashMap<String, String> props = new HashMap<>(1);
            props.put("gender", profileGender);
            setUserProperties(props);
        } else if (configKey.matches("profile_country_code")) {
            String profileGender = ConfigurationStore.getInstance().readString("profile_country_code");
            HashMap<String, String> props = new HashMap<>(1);
            props.put("current_country", profileGender);
            setUserProperties(props);
        }
    }
}
