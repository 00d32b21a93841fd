/*
 * Before each test it signs a visitor in at an ApiStandInServer and checks that the login screen
 * goes on to HomeActivity; after each test it logs out of XMPP and stops the server. The first
 * test starts Firebase Messaging, runs the messaging service and polls until the token is stored
 * locally and also sits in the PushService registration for the user's jid. It then delivers a
 * NEW_TOKEN intent and polls for the refreshed token. The second test signs out, clears
 * NotificationHelper's connecting flag, pushes a data message with a call sid, and waits until
 * XMPP is authenticated again and MiApp.pendingCallSid holds that sid.
 */
package com.lanreto.livechat.module.fcm;

import static com.lanreto.livechat.module.login.LoginFlowTest.nextStarted;
import static com.lanreto.livechat.module.login.LoginFlowTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.module.login.MiLoginActivity;
import com.lanreto.livechat.module.notify.NotificationHelper;
import com.lanreto.livechat.module.notify.NotificationTapTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import app.config2.ConfigurationStore;
import co.weldania.xmpp.XMPPManager;
import standin.ApiStandInServer;
import standin.xmpp.Prosody;
import standin.xmpp.PushService;
import testing.SignIn;

/** The app's push service, for a visitor signed in at the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MiFirebaseMessagingServiceTest {
    private MiApp app;
    private ApiStandInServer server;

    @Before
    public void signIn() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        server = ApiStandInServer.start();
        MiLoginActivity login = SignIn.onLoginScreen(server);
        // Every test relies on a signed-in user. If sign-in does not reach HomeActivity, the test
        // stops here.
        assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @After
    public void stopServer() {
        // A RuntimeException from logout is swallowed, so server.stop still runs and the server is
        // released.
        try {
            XMPPManager.shared().logout().blockingAwait();
        } catch (RuntimeException ignored) {
        }
        server.stop();
    }

    /** The push service's registration of the signed-in visitor carries the token. */
    private boolean pushServiceHolds(String token) {
        ApiStandInServer.Account account = server.accounts.values().iterator().next();
        Map<String, String> registration = ((PushService) server.component.service(PushService.NAMESPACE))
                .registrations.get(account.userId + "@" + Prosody.DOMAIN);
        // Matches the token among the registration's values, not its keys. The result is false
        // while no registration exists yet for the jid.
        return registration != null && registration.containsValue(token);
    }

    @Test
    public void theDevicesTokenIsStoredAndReachesThePushService() throws Exception {
        // The SDK's start (its init provider, then its auto-init) asks for the device's token.
        FirebaseApp.initializeApp(app);
        Task<String> token = FirebaseMessaging.getInstance().getToken();
        NotificationTapTest.runStartedMessagingService(app);
        // Polls until the token task is complete and the push service has it. The assertions that
        // follow repeat the checks, so a timeout fails with a clear message.
        waitFor(() -> token.isComplete() && pushServiceHolds(token.getResult()));
        assertEquals(token.getResult(), ConfigurationStore.getInstance().readString("fcm_push_token"));
        assertTrue(pushServiceHolds(token.getResult()));
        // Asked again, the SDK answers with the stored token and hands nothing over.
        assertEquals(token.getResult(), FirebaseMessaging.getInstance().getToken().getResult());

        // A token the SDK refreshes during the session goes to the push service too.
        NotificationTapTest.push(app, new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "refreshed-token"));
        // The refreshed token has to travel from the pushed intent through the service to the
        // server, so it is polled for before the assertion.
        waitFor(() -> pushServiceHolds("refreshed-token"));
        assertTrue(pushServiceHolds("refreshed-token"));
    }

    @Test
    public void aPushedCallSignsBackInForTheCall() throws Exception {
        // Starting from a signed-out state is what makes the pushed call's reconnection
        // observable.
        XMPPManager.shared().logout().blockingAwait();
        // No push's sign-in is in flight, as in a new process: an earlier test's push may have
        // started one whose answer its main looper never ran, and that holds the helper's flag.
        NotificationHelper.getInstance().connecting.set(false);
        HashMap<String, String> call = new HashMap<>();
        call.put("notify_sid", "sid-signed-out");
        NotificationTapTest.pushData(app, call);
        waitFor(() -> XMPPManager.shared().isConnectedAndAuthenticated());
        assertTrue(XMPPManager.shared().isConnectedAndAuthenticated());
        // The pushed notify_sid is kept in the static MiApp.pendingCallSid.
        assertEquals("sid-signed-out", MiApp.pendingCallSid);
        // The sid is cleared because the field is static and a later test in the same process
        // would otherwise see it.
        MiApp.pendingCallSid = null;
    }
}
