package com.lanreto.livechat.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$LanguageInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.splash.MiSplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import account.SessionManager;
import app.config2.ConfigurationStore;
import app.databinding.HomeBinding;
import app.remoteconfig2.ServerConfigManager;
import standin.ApiStandInServer;

/** The home screen as its callers start it, its tabs and the discover list from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private ApiStandInServer server;

    @Before
    public void pointAppAtStandIn() throws Exception {
        server = ApiStandInServer.start();
        server.anchors.add(new ApiStandInServer.Anchor("anchor_1", "Asha", "hi"));
        server.anchors.add(new ApiStandInServer.Anchor("anchor_2", "Bela", "en"));
        ConfigurationStore.getInstance().putString2("api_remote_config", server.remoteConfigJson());
        ServerConfigManager.getInstance().load();
        // The language tabs come with the main info, as the server sends them.
        VCProto$MainInfoResponse mainInfo = new VCProto$MainInfoResponse();
        mainInfo.statusCode = 1;
        mainInfo.languageInfos = new VCProto$LanguageInfo[]{language("hi"), language("en")};
        SessionManager.getInstance().applyMainInfo(mainInfo);
    }

    private static VCProto$LanguageInfo language(String code) {
        VCProto$LanguageInfo info = new VCProto$LanguageInfo();
        info.languageCode = code;
        return info;
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    /** Starts HomeActivity with the Intent the splash builds once its sign-in succeeds. */
    private HomeActivity launchHome() {
        MiSplashActivity splash = Robolectric.buildActivity(MiSplashActivity.class).setup().get();
        splash.loginCallback.onSuccess(null);
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void homeReachedWithDiscoverListFromStandIn() throws Exception {
        HomeActivity home = launchHome();
        assertNotNull(home.discoveryFragment);
        home.discoveryFragment.refresh();
        waitFor(() -> home.discoveryFragment.hasData());
        List items = ((HomeBinding) home.discoveryFragment.binding).recyclerView.getAdapter().items;
        assertEquals(server.requestLog.toString(), 2, items.size());
    }
}
