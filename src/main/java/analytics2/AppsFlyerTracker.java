/*
 * Wraps the AppsFlyer SDK. The constructor initialises the shared AppsFlyerLib with the stored dev
 * key and uses the Android id as both the Android id data and the customer user id. It then starts
 * tracking, turns SDK logging off and sends one event with a null name. ensureInstance creates a
 * single instance lazily under the class lock. logEvent does nothing, so only trackCancelTips
 * forwards an event.
 */
package analytics2;

import analytics.AbstractTracker;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.DimensionUtils;

import common.StringCipher;

import java.util.Map;

public final class AppsFlyerTracker extends AbstractTracker {

    public static AppsFlyerTracker instance;

    public static final String devKey = StringCipher.decrypt("USxxull9vfFVwjrSnKmY4LOM8/ICXP7Y");
    public final AppsFlyerLib appsFlyer;

    public AppsFlyerTracker(MiApp application) {
        super(application);

        String customUserId = DimensionUtils.getAndroidId(application);
        appsFlyer = AppsFlyerLib.getInstance();
        // init, startTracking and trackEvent use the static MiApp.instance rather than the passed
        // application, so that static must already be set.
        appsFlyer.init(devKey, null, MiApp.instance);
        appsFlyer.setAndroidIdData(customUserId);
        appsFlyer.setCustomerUserId(customUserId);
        appsFlyer.startTracking(MiApp.instance);

        AppsFlyerProperties.getInstance().set("shouldLog", false);
        AppsFlyerProperties.getInstance().set("disableLogs", true);

        appsFlyer.trackEvent(MiApp.instance, null, null);
    }

    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new AppsFlyerTracker(MiApp.instance);
        }
    }

    @Override
    public final void logEvent(String eventName, Map<String, String> eventProperties) {

    }

    @Override
    public final void trackCancelTips() {
        appsFlyer.trackEvent(MiApp.instance, "event_paytm_payments_back_tips_click_cancel", null);
    }

}
