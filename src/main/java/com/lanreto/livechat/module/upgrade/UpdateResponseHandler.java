/*
 * Decides whether to send the user to a migration screen, post an upgrade notification or open the
 * upgrade dialog. The decision uses the server's update response or, failing that, the last cached
 * one. accept first loads the JSON cached under self_update_info in ConfigurationStore. A response
 * with code 1 replaces that with a fresh UpdateInfo built from the response, and writes it back.
 * The chosen record then goes through three checks in order: migration, then the version and
 * never-remind filters, then displayType. Notifications lead to MiNotificationOnClickReceiver, the
 * dialog is MiUpgradeDialogActivity, and migration opens MiMigrateDialogActivity.
 */
package com.lanreto.livechat.module.upgrade;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.activity.MiscHelpers;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MigrateInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$SelfUpdate;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UpdateResponse;
import com.lanreto.livechat.utility.DimensionUtils;

import analytics.EventLogger;

import java.util.Objects;

import androidx.core.app.NotificationCompat;

import org.json.JSONException;
import org.json.JSONObject;

import app.config2.ConfigurationStore;

import io.reactivex.functions.Consumer;

public final class UpdateResponseHandler implements Consumer<VCProto$UpdateResponse> {
    public final Context context;
    public final boolean fromGcm;

    public UpdateResponseHandler(final Context ctx) {
        context = ctx;
        fromGcm = false;
    }

    @Override
    public final void accept(final VCProto$UpdateResponse vcProtoUpdateResponse) throws Exception {
        Objects.toString(vcProtoUpdateResponse);
        final ConfigurationStore ldb = ConfigurationStore.getInstance();
        String local_str = ldb.getString("self_update_info", null);

        // Any response other than code 1, including null, leaves this cached value in charge, so a
        // previously saved offer is re-evaluated on each check. Null here means nothing usable was
        // cached.
        UpdateInfo updateInfo = UpdateInfo.parse(local_str);
        if (vcProtoUpdateResponse != null && vcProtoUpdateResponse.code == 1) {
            // A fresh UpdateInfo discards the cached one, so downloadId and downloadType are
            // written back as 0. The selfUpdate branch always starts from a new ServerInfo, and
            // the migrateInfo branch adds to that object when selfUpdate was present.
            updateInfo = new UpdateInfo();
            updateInfo.notifyUpdate = true;
            VCProto$SelfUpdate protoSelfUpdateInfo = vcProtoUpdateResponse.selfUpdate;
            if (protoSelfUpdateInfo != null) {
                UpdateInfo.ServerInfo serverInfo = updateInfo.serverInfo;
                if (serverInfo == null) {
                    serverInfo = new UpdateInfo.ServerInfo();
                }
                serverInfo.versionName = protoSelfUpdateInfo.versionName;
                serverInfo.versionCode = protoSelfUpdateInfo.versionCode;
                serverInfo.title = protoSelfUpdateInfo.description;
                serverInfo.description = protoSelfUpdateInfo.description;
                serverInfo.downloadSize = protoSelfUpdateInfo.fileSize;
                serverInfo.downloadUrl = protoSelfUpdateInfo.downloadUrl;
                serverInfo.displayType = protoSelfUpdateInfo.updateType;
                serverInfo.isForceUpgrade = protoSelfUpdateInfo.forceUpdate;
                updateInfo.serverInfo = serverInfo;
            }
            updateInfo.isMigrate = vcProtoUpdateResponse.hasUpdate;
            VCProto$MigrateInfo migrateInfo = vcProtoUpdateResponse.migrateInfo;
            if (migrateInfo != null) {
                UpdateInfo.ServerInfo serverInfo = updateInfo.serverInfo;
                if (serverInfo == null) {
                    serverInfo = new UpdateInfo.ServerInfo();
                }
                serverInfo.appName = migrateInfo.reason;
                serverInfo.scheme = migrateInfo.newServer;
                serverInfo.migrateDownUrl = migrateInfo.oldServer;
                serverInfo.migrateDescription = migrateInfo.userId;
                serverInfo.pkgName = migrateInfo.token;
                updateInfo.serverInfo = serverInfo;
            }
            ConfigurationStore ldb2 = ConfigurationStore.getInstance();

            // Stored with the keys that UpdateInfo.parse and ServerInfo.fromJson read, so the next
            // call can fall back to this record.
            JSONObject data = new JSONObject();
            try {
                if (updateInfo.serverInfo != null)
                    data.put("serverInfo", UpdateInfo.ServerInfo.toJson(updateInfo.serverInfo));
                data.put("notifyUpdate", updateInfo.notifyUpdate);
                data.put("downloadId", updateInfo.downloadId);
                data.put("downloadType", updateInfo.downloadType);
                data.put("jk_ismigrate", updateInfo.isMigrate);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ldb2.putString2("self_update_info", data.toString());
        }
        //迁移，优先级最高
        if (updateInfo != null && updateInfo.serverInfo != null) {

            // For example, versionCode 24 stops below without any action, even with displayType 0.
            // Version 25 continues if it is not in neverRemindVersions.
            int newVersionCode = updateInfo.serverInfo.versionCode;

            final UpdateInfo.ServerInfo serverInfo = updateInfo.serverInfo;
            int i = MiUpgradeIntentService.NO_FLAGS;
            // Both isMigrate and a non-null migrateDescription are needed. If either is missing,
            // the flow falls through to the upgrade checks.
            if (updateInfo.isMigrate && serverInfo.migrateDescription != null) {
                MiUpgradeIntentService.startMigrate(context, serverInfo.migrateDescription,
                             serverInfo.migrateDownUrl,
                             serverInfo.scheme,
                             serverInfo.pkgName,
                             serverInfo.appName
                );
                return;
            }

            MiscHelpers.neverRemindVersions().toString();
            MiscHelpers.notifiedVersions().toString();
            // Versions at or below 24 and versions in the MiscHelpers.neverRemindVersions() set are skipped.
            if (newVersionCode > 24
                    && !MiscHelpers.neverRemindVersions().contains(newVersionCode)) {
                if (fromGcm) {
                    updateInfo.serverInfo.displayType = 2;
                }

                // displayType 1 and 2 post a notification, 0 opens the dialog, and any other value
                // does nothing.
                switch (updateInfo.serverInfo.displayType) {
                    case 1:
                    case 2:
                        // Each version is notified only once: MiscHelpers.markNotified(versionCode) runs after
                        // posting, and versions in MiscHelpers.notifiedVersions() are skipped.
                        if (!MiscHelpers.notifiedVersions().contains(updateInfo.serverInfo.versionCode)) {
                            Log.w("devlog", "通知升级请求被验证通过!GCM?" + fromGcm);
                            UpdateInfo.ServerInfo target = updateInfo.serverInfo;

                            String string2 = target.versionName;

                            int versionCode = target.versionCode;
                            // A version name is also required, because it forms part of the
                            // notification title after the OK string.
                            if (string2 != null
                                    && versionCode > 24) {
                                String string3 = target.downloadUrl;
                                try {
                                    // The notification is posted only when the com.android.vending
                                    // package is installed. Otherwise getPackageInfo throws
                                    // NameNotFoundException, which is printed and leads to the
                                    // return after the block, leaving the version unmarked.
                                    if (context.getPackageManager().getPackageInfo("com.android.vending", 0) != null) {
                                        NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
                                        if (notificationManager != null) {
                                            String ok = this.context.getResources().getString(R.string.ok);

                                            // The view intent for the download URL is wrapped in
                                            // an explicit broadcast to
                                            // MiNotificationOnClickReceiver. That receiver
                                            // launches it and logs the tap according to
                                            // EXTRA_NOTIFICATION_TYPE.
                                            final Intent updateIntent = new Intent(this.context, MiNotificationOnClickReceiver.class).putExtra("EXTRA_REAL_INTENT", MiscHelpers.viewIntent(string3));
                                            if (fromGcm) {
                                                updateIntent.putExtra("EXTRA_NOTIFICATION_TYPE", 3);
                                            } else {
                                                updateIntent.putExtra("EXTRA_NOTIFICATION_TYPE", 1);
                                            }
                                            // Request code 0 with FLAG_CANCEL_CURRENT replaces any
                                            // earlier pending intent for this receiver, so only
                                            // the newest download link stays live. From API 31 a
                                            // mutability flag is mandatory, hence FLAG_IMMUTABLE
                                            // there.
                                            PendingIntent pendingUpdateIntent = PendingIntent.getBroadcast(this.context, 0, updateIntent,
                                                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_CANCEL_CURRENT);

                                            // The notification uses channel id
                                            // com.lanreto.live.chat. On Android 8 and later it
                                            // appears only if a channel with that id exists.
                                            NotificationCompat.Builder builder = new NotificationCompat.Builder(MiApp.instance.getApplicationContext(), "com.lanreto.live.chat");
                                            builder.setSmallIcon(R.drawable.ic_small_notify);
                                            builder.setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.ic_launcher));
                                            builder.setAutoCancel(true);
                                            builder.setContentTitle(ok + " " + string2 + (fromGcm & false ? "(Gcm)" : ""));
                                            String tag = DimensionUtils.TAG;
                                            builder.setContentText(context.getString(R.string.upgrade_notification_sub_title, context.getString(R.string.app_name)));
                                            builder.setContentIntent(pendingUpdateIntent);
                                            // The fixed id 2333 means a later upgrade notification
                                            // replaces this one rather than stacking.
                                            notificationManager.notify(2333, builder.build());
                                            if (fromGcm) {
                                                EventLogger.logEvent("event_upgrade_gcm_notification_show");
                                            } else {
                                                EventLogger.logEvent("event_upgrade_notification_show");
                                            }
                                            // For example, a cached record with versionCode 30 and
                                            // displayType 1 posts the notification and marks 30.
                                            // The next check then finds 30 in notifiedVersions and
                                            // posts nothing.
                                            MiscHelpers.markNotified(versionCode);
                                        }
                                    }
                                    // This return is also reached when the notification manager is
                                    // null. In that case the version stays unmarked and is tried
                                    // again on the next check.
                                    return;
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        return;
                    case 0: {
                        Log.w("devlog", "对话框升级请求被验证通过!");
                        UpdateInfo.ServerInfo target = updateInfo.serverInfo;
                        // The dialog activity checks again and closes when the description is
                        // empty or versionCode is 24 or less.
                        MiUpgradeIntentService.startUpgradeDialog(context, target.description, target.versionCode,  target.isForceUpgrade, target.downloadUrl);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }
}
