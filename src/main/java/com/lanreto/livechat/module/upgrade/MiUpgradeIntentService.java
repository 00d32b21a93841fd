/*
 * Runs the self-update check on the IntentService worker thread named UpgradeCheck, and provides
 * static helpers that open the two upgrade screens. onHandleIntent subscribes to the
 * update_version request, decoded by VersionMapper. It passes the response to
 * UpdateResponseHandler and any errors to ErrorLogConsumer. UpdateResponseHandler then calls
 * startMigrate or startUpgradeDialog, whose extra keys must match the ones the dialog activities
 * read in onCreate.
 */
package com.lanreto.livechat.module.upgrade;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import app.upgrade.ErrorLogConsumer;

import app.remote.RemoteRequests;
import app.remote.RequestFactory;
import app.remote.VersionMapper;

import app.remote.RequestHelper;

public class MiUpgradeIntentService extends IntentService {
    public static final int NO_FLAGS = 0;

    static {
        new MutableLiveData<>();
    }

    public MiUpgradeIntentService() {
        super("UpgradeCheck");
    }

    public static void startMigrate(
            Context context,
            String migrateDescription,
            String downloadUrl,
            String scheme,
            String pkgName,
            String appName) {
        // FLAG_ACTIVITY_NEW_TASK is needed because callers such as UpdateResponseHandler pass a
        // context that is not an activity.
        context.startActivity(new Intent(context, MiMigrateDialogActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("update_info_description", migrateDescription).putExtra("update_info_down_url", downloadUrl).putExtra("update_info_pkgname", pkgName).putExtra("update_info_scheme", scheme).putExtra("update_info_appname", appName));
    }

    public static void startUpgradeDialog(final Context context, String description, int versionCode, boolean isForceUpgrade, String downUrl) {
        context.startActivity(new Intent(context, MiUpgradeDialogActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("update_info_description", description).putExtra("update_info_version_code", versionCode).putExtra("update_info_down_url", downUrl).putExtra("update_info_isforceupgrade", isForceUpgrade));
    }

    @Override
    public final void onHandleIntent(final Intent intent) {
        // Only failures thrown while setting up the subscription reach this catch. Errors
        // delivered by the request go to ErrorLogConsumer instead.
        try {
            int mode = RequestFactory.DEFAULT_TYPE;
            RequestHelper.subscribe(
                    RemoteRequests.fetchWith("update_version", new VersionMapper()),
                    new UpdateResponseHandler(this),
                    new ErrorLogConsumer()
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
