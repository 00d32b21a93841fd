package com.lanreto.livechat.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserInfo;
import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.module.login.MiLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPairGenerator;

import account.SessionManager;
import app.config2.ConfigurationStore;
import co.weldania.xmpp.XMPPManager;
import standin.ApiStandInServer;

/** The launcher with the stand-in as the configured server: config, visitor sign-in, then home. */
@RunWith(RobolectricTestRunner.class)
public class SplashVisitorLoginTest {

    /** Starts the splash against the server and idles the loopers until it starts the next screen. */
    private static Intent nextScreenAfterSplash(ApiStandInServer server) throws Exception {
        // The app is pointed at the stand-in by its setting, as a user's stored config would be.
        ConfigurationStore.getInstance().putString2("api_remote_config", server.remoteConfigJson());
        MiSplashActivity splash = Robolectric.buildActivity(MiSplashActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 400 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull("the splash started no screen", next);
        return next;
    }

    @Test
    public void visitorSignInStoresTheUserAndGoesHome() throws Exception {
        ApiStandInServer server = ApiStandInServer.start();
        try {
            for (int i = 0; i < 10; i++) {
                server.maleAvatars.add(server.pageUrl("male_" + i + ".png"));
                server.femaleAvatars.add(server.pageUrl("female_" + i + ".png"));
            }
            Intent next = nextScreenAfterSplash(server);

            ApiStandInServer.Account account = server.accounts.values().iterator().next();
            assertEquals(true, account.guest);
            VCProto$UserInfo user = SessionManager.getInstance().getUserInfo();
            assertNotNull(user);
            assertEquals(account.userId, user.userId);
            assertEquals(account.userId + "@localhost", user.jid);
            // The token is this server's own, so the stored user is the one this login returned.
            assertEquals(account.token, user.password);
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            // The session's start also loaded the server's default avatars: a user with none gets one by his id's last digit.
            for (int i = 0; i < 100 && SessionManager.getInstance().getVeegoInfo().tags.length == 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertEquals(server.pageUrl("male_3.png"), SessionManager.resolveAvatarUrl(1, "user_123@localhost", "", ""));
            assertEquals(server.pageUrl("female_7.png"), SessionManager.resolveAvatarUrl(2, "user_127@localhost", "", ""));
        } finally {
            XMPPManager.shared().logout().blockingAwait();
            server.stop();
        }
    }

    @Test
    public void aRefusedControlCentreReplySendsTheSplashToTheLoginScreen() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        ApiStandInServer server = ApiStandInServer.start(generator.generateKeyPair().getPrivate());
        try {
            Intent next = nextScreenAfterSplash(server);

            assertEquals(MiLoginActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("visitor_register_failed", next.getStringExtra("source"));
            assertEquals(0, server.accounts.size());
        } finally {
            server.stop();
        }
    }
}
