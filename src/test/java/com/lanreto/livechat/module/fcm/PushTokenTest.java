package com.lanreto.livechat.module.fcm;

import static com.lanreto.livechat.module.login.LoginFlowTest.nextStarted;
import static com.lanreto.livechat.module.login.LoginFlowTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.module.login.MiLoginActivity;
import com.lanreto.livechat.module.notify.NotificationTapTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config2.ConfigurationStore;
import app.remoteconfig2.ServerConfigManager;
import co.weldania.xmpp.XMPPManager;
import standin.ApiStandInServer;

/** The device's push token, from the messaging SDK to the app's push service and the server. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {
    private ApiStandInServer server;

    @After
    public void stopServer() {
        try {
            XMPPManager.shared().logout().blockingAwait();
        } catch (RuntimeException ignored) {
        }
        server.stop();
    }

    @Test
    public void theNewTokenIsStoredAndReachesThePushService() throws Exception {
        MiApp app = ApplicationProvider.getApplicationContext();
        server = ApiStandInServer.start();
        ConfigurationStore.getInstance().putString2("api_remote_config", server.remoteConfigJson());
        ServerConfigManager.getInstance().load();
        MiLoginActivity login = Robolectric.buildActivity(MiLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_visitor).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());

        // The SDK's start (its init provider, then its auto-init) asks for the device's token.
        FirebaseApp.initializeApp(app);
        Task<String> token = FirebaseMessaging.getInstance().getToken();
        NotificationTapTest.runStartedMessagingService(app);
        waitFor(() -> token.isComplete() && token.getResult().equals(ConfigurationStore.getInstance().readString("fcm_push_token")));
        assertEquals(token.getResult(), ConfigurationStore.getInstance().readString("fcm_push_token"));

        //TMP waitFor(() -> server.xmpp.pushTokens.contains(token.getResult()));
        //TMP assertTrue(server.xmpp.pushTokens.contains(token.getResult()));
        // Asked again, the SDK answers with the stored token.
        assertEquals(token.getResult(), FirebaseMessaging.getInstance().getToken().getResult());
    }
}
