/*
 * Runs MiSplashActivity end to end against an ApiStandInServer; storing the server's remote config
 * JSON under "api_remote_config" points the app's requests at it. newProcess clears the app's
 * singletons and reruns MiApp.onCreate, giving a cold start on the same stored data.
 * nextScreenAfterSplash polls the main looper until the splash starts its next screen. The tests
 * cover a visitor sign-in storing the session and sending the install attribution, the splash
 * finishing, a sign-in conflict from a second XMPP client, and friend recommendations on home.
 * They also cover a config from Firebase remote config reused on the next start, and a refused
 * control-centre reply ending at login. Each test logs out of XMPP and stops the server in
 * finally.
 */
package com.lanreto.livechat.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.adjust.sdk.AdjustAttribution;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.dialog.MiConnectConflictActivity;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserInfo;
import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.module.login.MiLoginActivity;
import com.lanreto.livechat.utility.ResponseCache;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.StanzaCollector;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.net.InetAddress;
import java.security.KeyPairGenerator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import account.SessionManager;
import analytics.EventTracker;
import androidx.recyclerview.widget.RecyclerView;
import app.config3.ActivityPermissions;
import app.databinding.ShadowListBinding;
import app.obradex.ObraDexDialog;
import analytics2.AdjustAttributionListener;
import analytics2.AdjustTracker;
import app.config2.ConfigurationStore;
import app.remoteconfig2.ServerConfigManager;
import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.defines.XMPPDefines;
import events.ConnectionState;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.ApiStandInServer;
import testing.UiSteps;

/** The launcher with the stand-in as the configured server: config, visitor sign-in, then home. */
@RunWith(RobolectricTestRunner.class)
public class SplashVisitorLoginTest {

    /** Starts the splash against the server and idles the loopers until it starts the next screen. */
    private static Intent nextScreenAfterSplash(ApiStandInServer server) throws Exception {
        // The app is pointed at the stand-in by its setting, as a user's stored config would be.
        ConfigurationStore.getInstance().putString2("api_remote_config", server.remoteConfigJson());
        // The overload without a server keeps whatever config is already stored; the second start
        // in the remote-config test depends on that.
        return nextScreenAfterSplash();
    }

    private static Intent nextScreenAfterSplash() throws Exception {
        MiSplashActivity splash = Robolectric.buildActivity(MiSplashActivity.class).setup().get();
        Intent next = null;
        // Up to 400 passes with 50 ms sleeps, about 20 seconds, idling the main looper each pass
        // so work that network threads post to it runs.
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
        // A first start: no session or server config from an earlier test's.
        newProcess();
        ApiStandInServer server = ApiStandInServer.start();
        try {
            // One English anchor fills the main info's language tab; the ten male and ten female
            // avatars, indexed 0 to 9, let an id's last digit pick one.
            server.anchors.add(new ApiStandInServer.Anchor("anchor_1", "Asha", "en"));
            for (int i = 0; i < 10; i++) {
                server.maleAvatars.add(server.pageUrl("male_" + i + ".png"));
                server.femaleAvatars.add(server.pageUrl("female_" + i + ".png"));
            }
            Intent next = nextScreenAfterSplash(server);

            ApiStandInServer.Account account = server.accounts.values().iterator().next();
            // guest being true shows the account was made through the visitor path.
            assertEquals(true, account.guest);
            VCProto$UserInfo user = SessionManager.getInstance().getUserInfo();
            assertNotNull(user);
            assertEquals(account.userId, user.userId);
            // Fields 2 and 3 are the chat sign-in: the bare jid and this server's own token.
            assertEquals(account.userId + "@localhost", user.jid);
            assertEquals(account.token, user.password);
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            // The session's start also loaded the server's default avatars: a user with none gets one by his id's last digit.
            for (int i = 0; i < 100 && (SessionManager.getInstance().getVeegoInfo() == null || SessionManager.getInstance().getVeegoInfo().tags.length == 0); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            // Worked example: "user_123@localhost" ends in 3 and gender 1 picks male_3.png;
            // "user_127@localhost" ends in 7 and gender 2 picks female_7.png.
            assertEquals(server.pageUrl("male_3.png"), SessionManager.resolveAvatarUrl(1, "user_123@localhost", "", ""));
            assertEquals(server.pageUrl("female_7.png"), SessionManager.resolveAvatarUrl(2, "user_127@localhost", "", ""));

            // The start also loaded the server's main info (the account, the anchors' language tab)
            // and asked for the install attribution, which the server does not know yet: the app
            // asks again at the time the server names.
            UiSteps.await(() -> SessionManager.getInstance().getMainInfo() != null
                    && ConfigurationStore.getInstance().getLong("next_request", 0L) != 0L);
            VCProto$MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
            assertEquals(account.userId + "@localhost", mainInfo.accountInfo.accountName);
            assertEquals("en", mainInfo.languageInfos[0].languageCode);
            // next_request is compared with currentTimeMillis divided by 1000, so it holds a time
            // in seconds that must lie in the future.
            assertTrue(ConfigurationStore.getInstance().getLong("next_request", 0L) > System.currentTimeMillis() / 1000L);
            // Adjust reports the install's attribution: the app sends it, the server keeps it and the requests stop.
            AdjustAttribution attribution = new AdjustAttribution();
            attribution.network = "Organic";
            // Calling the listener directly plays Adjust's attribution callback. Once the server
            // accepts the attribution, the app stores -1 in next_request, and the server's stored
            // record keeps the network "Organic".
            new AdjustAttributionListener(AdjustTracker.getInstance()).onAttributionChanged(attribution);
            UiSteps.await(() -> ConfigurationStore.getInstance().getLong("next_request", 0L) == -1L);
            assertEquals("Organic", server.attributions.values().iterator().next().getString("network"));
        } finally {
            XMPPManager.shared().logout().blockingAwait();
            server.stop();
        }
    }

    @Test
    public void theSplashClosesWhenItOpensHomeSoBackDoesNotReturnToIt() throws Exception {
        newProcess();
        ApiStandInServer server = ApiStandInServer.start();
        try {
            ConfigurationStore.getInstance().putString2("api_remote_config", server.remoteConfigJson());
            MiSplashActivity splash = Robolectric.buildActivity(MiSplashActivity.class).setup().get();
            // Waiting on isFinishing rather than on a started intent is what proves the splash
            // leaves the back stack.
            UiSteps.await(splash::isFinishing);
            assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        } finally {
            XMPPManager.shared().logout().blockingAwait();
            server.stop();
        }
    }

    @Test
    public void aSignInOfTheSameAccountOnAnotherDeviceShowsTheConflictScreenWhichSignsInAgain() throws Exception {
        ApiStandInServer server = ApiStandInServer.start();
        XMPPTCPConnection otherDevice = null;
        try {
            // Here the process is reset after the server starts, inside the try, so the finally
            // stops the server even if the reset throws.
            newProcess();
            nextScreenAfterSplash(server);
            // The app's own session must be authenticated first, or the second sign-in would have
            // no session to displace.
            UiSteps.await(() -> XMPPManager.shared().isConnectedAndAuthenticated());
            // The same account signs in on another device, with the app's resource: the server closes the app's session.
            ApiStandInServer.Account account = server.accounts.values().iterator().next();
            // The second client logs in with the same user, token and XMPPDefines.Resource, so the
            // server sees the same full JID and closes the app's session. Security is disabled
            // because the local c2s port is used without TLS.
            otherDevice = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                    .setUsernameAndPassword(account.userId, account.token).setXmppDomain("localhost").setResource(XMPPDefines.Resource)
                    .setHostAddress(InetAddress.getLoopbackAddress()).setPort(server.xmpp.c2sPort)
                    .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
            otherDevice.connect().login();
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            // A one-element array lets the polling lambda keep the intent it found.
            Intent[] started = new Intent[1];
            UiSteps.await(() -> (started[0] = app.getNextStartedActivity()) != null);
            assertEquals(MiConnectConflictActivity.class.getName(), started[0].getComponent().getClassName());

            // While it shows (resumed, back pressed), nothing reconnects: the io work it leads to, run here, leaves the other device signed in.
            List<Runnable> ioTasks = new CopyOnWriteArrayList<>();
            // While the conflict screen is set up and back is pressed, RxJava's io scheduler only
            // collects tasks in ioTasks. They run later on the test thread, after the handler is
            // restored, so the check below sees what that work did.
            RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(ioTasks::add));
            MiConnectConflictActivity conflict;
            try {
                conflict = Robolectric.buildActivity(MiConnectConflictActivity.class, started[0]).setup().get();
                conflict.onBackPressed();
                shadowOf(Looper.getMainLooper()).idle();
            } finally {
                // Restoring the default handler in finally keeps later io work on the real
                // scheduler even if building the screen throws.
                RxJavaPlugins.setIoSchedulerHandler(null);
            }
            for (Runnable task : ioTasks) {
                task.run();
            }
            assertFalse(XMPPManager.shared().isConnectedAndAuthenticated());
            // A back press must neither finish the screen nor reconnect, so the user has to choose
            // to sign in again.
            assertFalse(conflict.isFinishing());

            // The "Sign in again" text starts MiLoginActivity with the source
            // "connection_conflict".
            assertTrue(UiSteps.clickText(conflict.getWindow().getDecorView(), "Sign in again"));
            Intent login = app.getNextStartedActivity();
            assertEquals(MiLoginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals("connection_conflict", login.getStringExtra("source"));

            // Signed in again there, a close for another reason (the server shuts down) shows no conflict screen.
            MiLoginActivity loginScreen = Robolectric.buildActivity(MiLoginActivity.class, login).setup().get();
            loginScreen.findViewById(R.id.tv_visitor).performClick();
            UiSteps.await(() -> MiApp.instance.connectionStateMonitor.connectionState == ConnectionState.Authenticated);
            // Stopping only the chat server closes the session for a reason other than a conflict.
            // The loop then drains every started intent, and none may be the conflict screen.
            server.xmpp.stop();
            UiSteps.await(() -> MiApp.instance.connectionStateMonitor.connectionState == ConnectionState.Disconnected);
            for (Intent next; (next = app.getNextStartedActivity()) != null; ) {
                assertNotEquals(MiConnectConflictActivity.class.getName(), next.getComponent().getClassName());
            }
        } finally {
            if (otherDevice != null) {
                otherDevice.disconnect();
            }
            XMPPManager.shared().logout().blockingAwait();
            server.stop();
        }
    }

    @Test
    public void homeRecommendsTheServersAnchorsAddAllAsksEachAndTheDialogStopsAfterItsMostShows() throws Exception {
        ApiStandInServer server = ApiStandInServer.start();
        List<XMPPTCPConnection> anchors = new CopyOnWriteArrayList<>();
        try {
            for (String name : new String[]{"anchor_1", "anchor_2"}) {
                // Each anchor's own client, on the chat server before the server lists him.
                server.xmpp.register(name, "secret");
                anchors.add(new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder().setUsernameAndPassword(name, "secret")
                        .setXmppDomain("localhost").setHostAddress(InetAddress.getLoopbackAddress()).setPort(server.xmpp.c2sPort)
                        .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build()));
                server.anchors.add(new ApiStandInServer.Anchor(name, "Anchor " + name, "en"));
            }
            // The dialog every second, at most twice.
            server.recommendFriends(1, 2, server.anchors.toArray(new ApiStandInServer.Anchor[0]));
            // The permissions in ActivityPermissions.requiredPermissions are granted before the
            // process starts and before home is built.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ActivityPermissions.requiredPermissions);
            newProcess();
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, nextScreenAfterSplash(server)).setup().get();

            UiSteps.await(() -> home.getSupportFragmentManager().findFragmentByTag("ObraDexDialog") != null);
            ObraDexDialog dialog = (ObraDexDialog) home.getSupportFragmentManager().findFragmentByTag("ObraDexDialog");
            // The dialog's binding is cast to ShadowListBinding to reach listView, shadowLayout
            // (add all) and iconView (close).
            RecyclerView list = ((ShadowListBinding) dialog.binding).listView;
            assertEquals(2, list.getAdapter().getItemCount());
            // Add all: one request per anchor, which reaches him from the user's jid.
            ((ShadowListBinding) dialog.binding).shadowLayout.performClick();
            // Add all must send exactly one friend_auto_add_friend request per anchor, two here.
            UiSteps.await(() -> java.util.Collections.frequency(server.requestLog, "friend_auto_add_friend") == 2);
            String me = SessionManager.getInstance().getUserInfo().jid;
            for (XMPPTCPConnection anchor : anchors) {
                // The collector is created before the anchor logs in, so the request waiting for
                // him is caught as soon as his session opens.
                StanzaCollector told = anchor.createStanzaCollector(MessageTypeFilter.NORMAL);
                anchor.connect().login();
                // nextResultOrThrow waits up to 10000 ms and throws if no normal message arrives;
                // the text-jid extra must be the user's jid.
                StandardExtensionElement extras = told.nextResultOrThrow(10000).getExtension(XMPPDefines.Extras, XMPPDefines.MessageNamespace);
                assertEquals(me, extras.getFirstElement("text-jid").getText());
            }
            // A second later it comes once more; closed, it comes no more.
            UiSteps.await(() -> home.getSupportFragmentManager().findFragmentByTag("ObraDexDialog") != null
                    && home.getSupportFragmentManager().findFragmentByTag("ObraDexDialog") != dialog);
            ObraDexDialog second = (ObraDexDialog) home.getSupportFragmentManager().findFragmentByTag("ObraDexDialog");
            ((ShadowListBinding) second.binding).iconView.performClick();
            // After the close, the looper is idled for about 2.5 seconds, longer than the
            // one-second interval, to give a third show the chance to happen.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertNull(home.getSupportFragmentManager().findFragmentByTag("ObraDexDialog"));
            // Two recommend_friend_list requests match the two shows allowed by the limit.
            assertEquals(2, java.util.Collections.frequency(server.requestLog, "recommend_friend_list"));
        } finally {
            for (XMPPTCPConnection anchor : anchors) {
                anchor.disconnect();
            }
            XMPPManager.shared().logout().blockingAwait();
            server.stop();
        }
    }

    /** A new process's application on the same stored data: its singletons start afresh, then MiApp's onCreate runs. */
    private static void newProcess() {
        // Nulling these static instances makes their next getInstance build fresh objects.
        // ConfigurationStore is not reset, so stored data carries into the new start.
        ServerConfigManager.instance = null;
        EventTracker.instance = null;
        SessionManager.instance = null;
        ResponseCache.instance = null;
        MiApp app = new MiApp();
        // The new MiApp is attached to the Robolectric application's base context, so it reads the
        // same stored data before onCreate runs.
        app.attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
        app.onCreate();
    }

    @Test
    public void withTheServerSetInRemoteConfigTheNextStartSignsInAndSendsTheEvents() throws Exception {
        ApiStandInServer server = ApiStandInServer.start();
        // The firebase.remoteconfig system property supplies the server's Firebase remote config
        // JSON for this test and is cleared in finally.
        System.setProperty("firebase.remoteconfig", server.firebaseRemoteConfigJson());
        try {
            newProcess();
            assertEquals(HomeActivity.class.getName(), nextScreenAfterSplash(server).getComponent().getClassName());
            // The splash's config chain saves its first source's answer for the next start.
            UiSteps.await(() -> ConfigurationStore.getInstance().readString("api_remote_config").contains("\"source\":\"firebase\""));
            XMPPManager.shared().logout().blockingAwait();

            newProcess();
            // The second start uses the overload that stores nothing, so only the saved answer can
            // point it at the server.
            assertEquals(HomeActivity.class.getName(), nextScreenAfterSplash().getComponent().getClassName());
            assertTrue(XMPPManager.shared().isConnectedAndAuthenticated());
            // Both starts' config results (the first start's kept on the device) reach the server.
            UiSteps.await(() -> {
                int results = 0;
                // server.events is read under its own lock, as it is shared with the server
                // threads that add to it.
                synchronized (server.events) {
                    for (JSONObject event : server.events) {
                        if (event.getString("event_type").equals("event_api_config_result")) {
                            results++;
                        }
                    }
                }
                // Exactly two config results are expected: one per start, the first start's having
                // been kept on the device.
                return results == 2;
            });
        } finally {
            System.clearProperty("firebase.remoteconfig");
            XMPPManager.shared().logout().blockingAwait();
            server.stop();
        }
    }

    @Test
    public void aRefusedControlCentreReplySendsTheSplashToTheLoginScreen() throws Exception {
        // The server is started with a newly generated 2048-bit RSA private key. With it, the app
        // refuses the control-centre reply, so the splash starts login with the source
        // "visitor_register_failed" and the server creates no account.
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
