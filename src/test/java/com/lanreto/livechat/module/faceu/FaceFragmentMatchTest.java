package com.lanreto.livechat.module.faceu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$DeviceInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$LanguageInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$LoginRequest;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$LoginResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserClickLikeRequest;
import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.module.live.MiLiveActivity;
import com.lanreto.livechat.module.login.MiLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import account.SessionManager;
import app.config2.ConfigurationStore;
import app.databinding.FaceVideoBinding;
import app.remoteconfig2.ServerConfigManager;
import app.zenbevan.ZenbeVanFragment;
import co.weldania.xmpp.XMPPManager;
import com.google.protobuf.nano.MessageNano;
import standin.ApiStandInServer;

/** The random match tab: cards of waiting users from the stand-in, and a mutual like that opens the call screen. */
@RunWith(RobolectricTestRunner.class)
public class FaceFragmentMatchTest {

    private ApiStandInServer server;
    private HomeActivity home;

    /** The app signs in as a visitor on the login screen and opens Home as the login screen does. */
    @Before
    public void logIn() throws Exception {
        server = ApiStandInServer.start();
        ConfigurationStore.getInstance().putString2("api_remote_config", server.remoteConfigJson());
        ServerConfigManager.getInstance().load();
        MiLoginActivity login = Robolectric.buildActivity(MiLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_visitor).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null && XMPPManager.shared().isConnectedAndAuthenticated());
        MiApp app = (MiApp) ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // The discover tab's language tabs come with the main info, as the server sends them.
        VCProto$MainInfoResponse mainInfo = new VCProto$MainInfoResponse();
        mainInfo.statusCode = 1;
        mainInfo.languageInfos = new VCProto$LanguageInfo[]{new VCProto$LanguageInfo()};
        mainInfo.languageInfos[0].languageCode = "en";
        SessionManager.getInstance().applyMainInfo(mainInfo);
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    @After
    public void stop() {
        XMPPManager.shared().logout().blockingAwait();
        server.stop();
    }

    /** Another user signs in on his own device; his user id. */
    private String signIn(String name) throws Exception {
        VCProto$LoginRequest request = new VCProto$LoginRequest();
        request.username = name;
        request.platform = 1;
        request.deviceInfo = device(name);
        return ((VCProto$LoginResponse) server.handlers.get("login").handle(MessageNano.toByteArray(request))).userInfo.jid;
    }

    private static VCProto$DeviceInfo device(String name) {
        VCProto$DeviceInfo device = new VCProto$DeviceInfo();
        device.deviceId = name + "-phone";
        return device;
    }

    /** The user on that device likes the app's user on a card. */
    private void like(String name) throws Exception {
        VCProto$UserClickLikeRequest request = new VCProto$UserClickLikeRequest();
        request.deviceInfo = device(name);
        request.roomId = SessionManager.getSelfJid();
        server.handlers.get("user_click_like").handle(MessageNano.toByteArray(request));
    }

    /** Opens the match tab, starts matching with its start button and waits for the first card. */
    private FaceItemView firstCard() throws Exception {
        FaceFragment face = home.faceuFragment;
        home.switchTab(home.fragments.indexOf(face));
        idle(500);
        FaceVideoBinding binding = face.binding;
        binding.playerControls.actionButton.performClick();
        await(() -> binding.faceLayout.getChildCount() > 0 && binding.faceLayout.getChildAt(binding.faceLayout.getChildCount() - 1) instanceof FaceItemView);
        assertTrue(server.requestLog.contains("match_qc_videos_v2"));
        return (FaceItemView) binding.faceLayout.getChildAt(binding.faceLayout.getChildCount() - 1);
    }

    @Test
    public void likingAWaitingUserWhoLikedTheAppsUserOpensTheCallScreen() throws Exception {
        String bob = signIn("bob");
        like("bob");
        FaceItemView card = firstCard();
        assertEquals(bob, card.anchor.id);
        assertTrue(card.anchor.verified);

        card.leftHeart.performClick();
        MiApp app = (MiApp) ApplicationProvider.getApplicationContext();
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(MiLiveActivity.class.getName(), started.getComponent().getClassName());
        MiLiveActivity live = Robolectric.buildActivity(MiLiveActivity.class, started).setup().get();
        idle(500);
        assertTrue(live.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ZenbeVanFragment);
    }

    @Test
    public void aLikeWithoutALikeBackOpensNoCallScreen() throws Exception {
        String carol = signIn("carol");
        FaceItemView card = firstCard();
        assertEquals(carol, card.anchor.id);
        assertFalse(card.anchor.verified);

        card.leftHeart.performClick();
        await(() -> card.likeResponse != null);
        assertFalse(card.likeResponse.liked);
        idle(8000);
        assertNull(shadowOf(home).peekNextStartedActivity());
    }

    private static void idle(long millis) {
        for (long t = 0; t < millis; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
