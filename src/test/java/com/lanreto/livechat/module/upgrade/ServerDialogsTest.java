package com.lanreto.livechat.module.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MaintananceStatusResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$SelfUpdate;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UpdateResponse;
import com.lanreto.livechat.module.maintanance.MaintenanceDialogActivity;
import com.lanreto.livechat.module.maintanance.MaintenancePrepareDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config2.ConfigurationStore;
import app.maintenance.MaintenanceDialog;
import app.maintenance.MaintenanceState;
import app.remoteconfig2.ServerConfigManager;
import standin.ApiStandInServer;

/** The upgrade and maintenance dialogs from the stand-in server's answers. */
@RunWith(RobolectricTestRunner.class)
public class ServerDialogsTest {
    private ApiStandInServer server;
    private MiApp app;

    @Before
    public void pointTheAppAtTheServer() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        server = ApiStandInServer.start();
        ConfigurationStore.getInstance().putString2("api_remote_config", server.remoteConfigJson());
        ServerConfigManager.getInstance().load();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The next activity started within a few seconds, running the main looper meanwhile. */
    private Intent awaitStartedActivity() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(25);
        }
        return null;
    }

    private void answerUpdate(int versionCode, boolean force) {
        server.handlers.put("update_version", body -> {
            VCProto$UpdateResponse response = new VCProto$UpdateResponse();
            response.code = 1;
            response.selfUpdate = new VCProto$SelfUpdate();
            response.selfUpdate.versionCode = versionCode;
            response.selfUpdate.versionName = "2.0";
            response.selfUpdate.description = "A new version";
            response.selfUpdate.downloadUrl = server.baseUrl() + "/app.apk";
            response.selfUpdate.forceUpdate = force;
            response.selfUpdate.updateType = 0;
            return response;
        });
    }

    /** The update check as the home screen starts it. */
    private void runUpdateCheck() {
        Intent intent = new Intent(app, MiUpgradeIntentService.class);
        Robolectric.buildIntentService(MiUpgradeIntentService.class, intent).create().get().onHandleIntent(intent);
    }

    @Test
    public void aRequiredUpdateFromTheServerShowsTheUpgradeDialog() throws Exception {
        answerUpdate(30, true);
        runUpdateCheck();
        Intent started = awaitStartedActivity();
        assertNotNull("no upgrade dialog started", started);
        assertEquals(MiUpgradeDialogActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(30, started.getIntExtra("update_info_version_code", 0));
        assertTrue(started.getBooleanExtra("update_info_isforceupgrade", false));

        MiUpgradeDialogActivity activity = Robolectric.buildActivity(MiUpgradeDialogActivity.class, started).setup().get();
        assertTrue(activity.dialog.isShowing());
        assertFalse(shadowOf((Dialog) activity.dialog).isCancelable());
        // The answer is kept for the home screen's later check of the stored info.
        assertEquals(30, new org.json.JSONObject(ConfigurationStore.getInstance().getString("self_update_info", null))
                .getJSONObject("serverInfo").getInt("versionCode"));
    }

    @Test
    public void anUpdateNotNewerThanThisBuildShowsNothing() throws Exception {
        answerUpdate(24, true);
        runUpdateCheck();
        assertNull(awaitStartedActivity());
    }

    @Test
    public void maintenanceFromTheServerShowsItsDialogAndPreparationItsOwn() throws Exception {
        int[] retryAfter = {2};
        server.handlers.put("maintenance_status", body -> {
            VCProto$MaintananceStatusResponse response = new VCProto$MaintananceStatusResponse();
            response.status = 1;
            response.retryAfter = retryAfter[0];
            response.title = "Maintenance";
            response.message = "Back soon";
            return response;
        });
        MaintenanceState.getInstance().fetchConfig();
        Intent started = awaitStartedActivity();
        assertNotNull("no maintenance dialog started", started);
        assertEquals(MaintenanceDialogActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Back soon", started.getStringExtra("desc"));
        MaintenanceDialogActivity activity = Robolectric.buildActivity(MaintenanceDialogActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(MaintenanceDialog.class.getName()));

        retryAfter[0] = 1;
        MaintenanceState.getInstance().fetchConfig();
        started = awaitStartedActivity();
        assertNotNull("no preparation dialog started", started);
        assertEquals(MaintenancePrepareDialogActivity.class.getName(), started.getComponent().getClassName());
    }
}
