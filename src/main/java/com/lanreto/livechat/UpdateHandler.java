/*
 * Runs on MiApp's application_thread looper and handles only messages with what 1, which
 * ActivityLifecycleListener sends when the home screen starts. It parses the stored
 * self_update_info and starts either a migration flow or a forced upgrade dialog through
 * MiUpgradeIntentService. A non-forced upgrade, or a missing update or server info, leads to no
 * action.
 */
package com.lanreto.livechat;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.config2.ConfigurationStore;

import com.lanreto.livechat.module.upgrade.MiUpgradeIntentService;
import com.lanreto.livechat.module.upgrade.UpdateInfo;

public final class UpdateHandler extends Handler {
    public UpdateHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                String updateInfoStr = ConfigurationStore.getInstance().getString("self_update_info", null);
                UpdateInfo updateInfo = UpdateInfo.parse(updateInfoStr);
                if (updateInfo != null && updateInfo.serverInfo != null) {
                    final UpdateInfo.ServerInfo serverInfo = updateInfo.serverInfo;
                    // Migration takes priority over upgrading. If isMigrate is set but
                    // migrateDescription is null, the force-upgrade branch is checked instead.
                    if (updateInfo.isMigrate && serverInfo.migrateDescription != null) {
                        MiUpgradeIntentService.startMigrate(MiApp.instance, serverInfo.migrateDescription, serverInfo.migrateDownUrl, serverInfo.scheme, serverInfo.pkgName, serverInfo.appName);
                    } else if (serverInfo.isForceUpgrade){
                        // Example: a forced update with server versionCode 25 shows the dialog,
                        // while 24 or lower shows nothing, because 24 is the running build.
                        if (serverInfo.versionCode > 24) {
                            MiUpgradeIntentService.startUpgradeDialog(MiApp.instance, serverInfo.description, serverInfo.versionCode, serverInfo.isForceUpgrade, serverInfo.downloadUrl);
                        }
                    }
                }
        }
    }
}
