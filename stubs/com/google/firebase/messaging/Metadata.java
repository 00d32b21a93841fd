// Stand-in for Firebase Messaging's app metadata (not served here): the app's version code, read from the package manager.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class Metadata {
    private final Context context;
    private String appVersionCode;

    public Metadata(Context context) {
        this.context = context;
    }

    public synchronized String getAppVersionCode() {
        if (appVersionCode == null) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                appVersionCode = Integer.toString(info.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("FirebaseMessaging", "Failed to find package " + e);
            }
        }
        return appVersionCode;
    }
}
