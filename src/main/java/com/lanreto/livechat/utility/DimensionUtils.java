/*
 * Static helpers with no state apart from a density read when the class loads. Pixel sizes come
 * from dp with either the system display density or a given context's. Device facts come from the
 * SIM, the network, the locale, system settings and the AppsFlyer library, and wrapContext pins
 * the font scale of a base context at 1.
 */
package com.lanreto.livechat.utility;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import app.AppGlobals;

import com.appsflyer.AppsFlyerLib;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Screen sizes in pixels, device facts (ids, country, network, text direction) and the time
 * format that the events use.
 */
public final class DimensionUtils {
    public static final String TAG = "DimensionUtils";

    private DimensionUtils() {
    }

    /** Device-independent pixels to whole pixels, with the system's display density. */
    public static int dpToPx(float dp) {
        // Rounds to the nearest pixel, e.g. 1.5 dp at density 2.625 is 3.9375, giving 4 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Device-independent pixels to whole pixels, with the given context's display density. */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static float dpToPxFloat(Context context, float dp) {
        // Unrounded: 1.5 dp at density 2.625 stays 3.9375.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth() {
        // Width of the whole display in its current orientation, taken from system resources
        // rather than from a window.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** True when the current language is written right to left. */
    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    /** Local time as "yyyy-MM-dd HH:mm:ss". */
    public static String formatTime(long timeMillis) {
        // Makes a new formatter on every call, since SimpleDateFormat is not thread-safe;
        // Locale.US keeps Western digits in any app language, and the time zone is the device
        // default.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(timeMillis));
    }

    public static String getAndroidId(Context context) {
        // Can return null when the setting is absent.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getAppsFlyerUid(Context context) {
        return AppsFlyerLib.getInstance().getAppsFlyerUID(context);
    }

    /** The SIM's country, else the network's, else the language's; upper case. */
    public static String getCountryCode() {
        String country = null;
        // The service can be null, in which case only the locale is used.
        TelephonyManager telephony = (TelephonyManager) AppGlobals.appContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            country = telephony.getSimCountryIso();
            // Null and empty both fall through to the next source.
            if (TextUtils.isEmpty(country)) {
                country = telephony.getNetworkCountryIso();
            }
        }
        if (TextUtils.isEmpty(country)) {
            // A locale's country can itself be empty, e.g. for a locale with only a language, so
            // the result can be an empty string.
            country = Locale.getDefault().getCountry();
        }
        // Locale.US keeps upper-casing independent of the device language, so "us" becomes "US".
        return country.toUpperCase(Locale.US);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // With no active network this is null, which counts as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The app's base context with the font scale fixed at 1, so layouts keep their designed sizes
     * whatever text size the device is set to.
     */
    public static Context wrapContext(Context base) {
        Configuration configuration = base.getResources().getConfiguration();
        // Returns base unchanged when the scale is already 1, so no new context is made.
        if (configuration.fontScale == 1.0f) {
            return base;
        }
        // Copies the configuration so that base keeps its own.
        Configuration fixed = new Configuration(configuration);
        fixed.fontScale = 1.0f;
        return base.createConfigurationContext(fixed);
    }

    /** The system's display density (pixels per device-independent pixel). */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
}
