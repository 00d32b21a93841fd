/*
 * Finds the first installed app that can view web pages and also exposes the Custom Tabs service,
 * then opens the URI in it with the prepared intent. When no such app exists or startActivity
 * throws, the callback is told instead. A launch that succeeds with data present is logged as a
 * payment browser event.
 */
package com.lanreto.livechat.utility.customtabs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import analytics.EventLogger;
import customtab.TabLaunchIntent;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens a page in a Custom Tab of an installed browser that offers the Custom Tabs service; when
 * none does, or the launch fails, the callback decides what to do instead.
 */
public final class CustomTabLauncher {
    /**
     * The service action a browser exposes when it supports Custom Tabs; findCustomTabsPackage
     * filters apps by it.
     */
    public static final String ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService";

    public interface Callback {
        void onCustomTabFailed(Activity activity);
    }

    private CustomTabLauncher() {
    }

    public static void launch(Activity activity, TabLaunchIntent tabIntent, Uri uri, Callback callback, Bundle data, String productId) {
        String packageName = findCustomTabsPackage(activity);
        if (packageName == null) {
            if (callback != null) {
                callback.onCustomTabFailed(activity);
            }
            return;
        }
        // Changes the prepared intent in place, so the package and data set here stay on
        // tabIntent.intent afterwards.
        Intent intent = tabIntent.intent;
        // Pinning the package sends the intent only to the browser that offers the service.
        intent.setPackage(packageName);
        intent.setData(uri);
        try {
            activity.startActivity(intent);
            // Logging happens only after startActivity returns without throwing, and only when
            // data is given.
            if (data != null) {
                EventLogger.logPaymentBrowserLaunch(data, productId, "ChromeTab", true);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onCustomTabFailed(activity);
            }
        }
    }

    /** The packages of the installed apps that open web pages. */
    public static ArrayList queryInstalledPackages(Context context) {
        ArrayList packages = new ArrayList();
        PackageManager pm = context.getPackageManager();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        List<ResolveInfo> infos = pm.queryIntentActivities(view, 0);
        if (infos != null) {
            for (ResolveInfo info : infos) {
                // A package with several matching activities is listed once.
                if (info.activityInfo != null && !packages.contains(info.activityInfo.packageName)) {
                    packages.add(info.activityInfo.packageName);
                }
            }
        }
        return packages;
    }

    /** The first web app that also offers the Custom Tabs service, or null. */
    public static String findCustomTabsPackage(Context context) {
        PackageManager pm = context.getPackageManager();
        // Order follows queryIntentActivities, so with several capable browsers the first one
        // listed wins.
        for (Object name : queryInstalledPackages(context)) {
            Intent service = new Intent(ACTION_CUSTOM_TABS_CONNECTION);
            service.setPackage((String) name);
            List<ResolveInfo> services = pm.queryIntentServices(service, 0);
            // A browser counts only if some service in it answers the Custom Tabs action.
            if (services != null && !services.isEmpty()) {
                return (String) name;
            }
        }
        return null;
    }
}
