/*
 * Exercises the push notification path under Robolectric. push feeds a broadcast to
 * FcmBroadcastProcessor and then plays the system's part by resolving and running the service it
 * started, and pushData builds that broadcast from a data map. The tests check the notifications
 * NotificationHelper posts, the NotifyTransActivity that a tap or a dismissal opens, the
 * notification channels, and how a pushed call is handed over to the call that rings. Polling uses
 * waitFor from LoginFlowTest, and push, runStartedMessagingService and pushData are public static.
 */
package com.lanreto.livechat.module.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import co.weldania.xmpp.webrtc.iq.BaseRtcIQRequestHandler;
import co.weldania.xmpp.webrtc.iq.BaseRtcInfo;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.live.MiLiveActivity;
import com.lanreto.livechat.module.splash.MiSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.packet.IQ;

import static com.lanreto.livechat.module.login.LoginFlowTest.waitFor;

import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class NotificationTapTest {

    /**
     * A push as Play services broadcasts it: the SDK's receiver hands it to the broadcast
     * processor, which starts the messaging service.
     */
    public static void push(MiApp app, Intent broadcast) throws Exception {
        // The processor only starts the messaging service, and nothing runs that service under
        // Robolectric, so the next call does it.
        new FcmBroadcastProcessor(app).process(broadcast);
        runStartedMessagingService(app);
    }

    /** The system's part: the service the manifest names for the started intent runs it. */
    public static void runStartedMessagingService(MiApp app) throws Exception {
        // The service start is recorded asynchronously, so this waits until it appears.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent started = shadowOf(app).getNextStartedService();
        // Resolving through the package manager uses the manifest's service declaration, so the
        // test runs whichever class the manifest names.
        ResolveInfo service = app.getPackageManager().resolveService(started, 0);
        assertNotNull(service);
        // A raw Class is used because the name is only known at run time; startCommand with flags
        // 0 and start id 1 delivers the started intent to the created service.
        Robolectric.buildService((Class) Class.forName(service.serviceInfo.name), started).create().startCommand(0, 1);
    }

    public static void pushData(MiApp app, Map<String, String> data) throws Exception {
        Intent broadcast = new Intent("com.google.android.c2dm.intent.RECEIVE");
        broadcast.putExtra("from", "1234567890");
        // The message id comes from nanoTime, so each pushed broadcast carries a different id.
        broadcast.putExtra("google.message_id", "0:" + System.nanoTime());
        // Each data entry becomes an extra through NotificationHelper.toBundle.
        broadcast.putExtras(NotificationHelper.toBundle(data));
        push(app, broadcast);
    }

    /** A message from the official account, pushed as the message notifiers' params. */
    private static Notification postOfficialMessage(MiApp app, ShadowNotificationManager manager) throws Exception {
        String official = AppSettings.instance.getOfficialJid();
        pushData(app, NotificationHelper.buildCallerParams(official, "someone",
                NotifyActionType.XMPP_ACTION_MESSAGE_ADD.toString(), "hello"));
        // Notifications are posted under an id derived from the caller's jid, so the official
        // account's notification is found by that id.
        waitFor(() -> manager.getNotification(NotificationHelper.idFromKey(official)) != null);
        Notification notification = manager.getNotification(NotificationHelper.idFromKey(official));
        assertNotNull(notification);
        return notification;
    }

    @Test
    public void aMessageNotificationShowsAndItsTapOpensTheLaunchScreenWithItsParams() throws Exception {
        MiApp app = ApplicationProvider.getApplicationContext();
        ShadowNotificationManager manager = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        Notification notification = postOfficialMessage(app, manager);
        assertEquals("hello", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals("com.lanreto.live.chat", notification.getChannelId());

        // send() fires the content PendingIntent, which starts NotifyTransActivity instead of the
        // launch screen directly.
        notification.contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(NotifyTransActivity.class.getName(), tap.getComponent().getClassName());
        // Created with the tap intent, NotifyTransActivity finishes itself at once, and the splash
        // intent it started is checked next.
        assertTrue(Robolectric.buildActivity(NotifyTransActivity.class, tap).create().get().isFinishing());

        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(MiSplashActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(AppSettings.instance.getOfficialJid(), launch.getStringExtra("notify_caller"));
        assertEquals("XMPP_ACTION_MESSAGE_ADD", launch.getStringExtra("notify_action"));
        assertEquals("hello", launch.getStringExtra("notify_context"));

        // A user's message keeps its title and shows the user's avatar (the launcher icon's circle
        // for a user it cannot load).
        pushData(app, NotificationHelper.buildCallerParams("bob@localhost", "Bob",
                NotifyActionType.XMPP_ACTION_MESSAGE_ADD.toString(), "hi"));
        waitFor(() -> manager.getNotification(NotificationHelper.idFromKey("bob@localhost")) != null);
        Notification fromBob = manager.getNotification(NotificationHelper.idFromKey("bob@localhost"));
        assertNotNull(fromBob);
        assertEquals("Bob", String.valueOf(fromBob.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertNotNull(fromBob.getLargeIcon());
    }

    @Test
    public void channelsExistFromTheStartAndADismissalOpensNothing() throws Exception {
        MiApp app = ApplicationProvider.getApplicationContext();
        NotificationManager system = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channels are expected to exist from app start, before any notification is posted.
        assertEquals(3, system.getNotificationChannel("com.lanreto.live.chat").getImportance());
        assertEquals(4, system.getNotificationChannel("com.lanreto.live.chat_pay").getImportance());

        ShadowNotificationManager manager = shadowOf(system);
        Notification notification = postOfficialMessage(app, manager);
        // The dismissal also goes through NotifyTransActivity, but once created with that intent
        // it starts no further activity.
        notification.deleteIntent.send();
        Intent dismissal = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(NotifyTransActivity.class, dismissal).create();
        assertNull(shadowOf(app).getNextStartedActivity());

        // cancelAll removes the posted notification, leaving the shadow manager empty.
        NotificationHelper.cancelAll();
        assertEquals(0, manager.size());
    }

    @Test
    public void aPushedCallIsTakenAsTheFcmCallWhenItRings() throws Exception {
        MiApp app = ApplicationProvider.getApplicationContext();
        HashMap<String, String> call = new HashMap<>();
        call.put("notify_sid", "sid-fcm");
        call.put("notify_caller", "caller@localhost");
        pushData(app, call);
        // The push alone only records the call's sid in MiApp.pendingCallSid and starts no
        // activity.
        waitFor(() -> "sid-fcm".equals(MiApp.pendingCallSid));
        assertEquals("sid-fcm", MiApp.pendingCallSid);

        // The call comes over the connection the push readied: it rings, tagged as the pushed one.
        BaseRtcInfo initiate = new BaseRtcInfo("SessionInitiate", "sid-fcm");
        initiate.setmRtcJid("caller@localhost");
        initiate.setType(IQ.Type.set);
        // Hands the session-initiate IQ to the request handler as if it had arrived over the chat
        // connection.
        new BaseRtcIQRequestHandler().handleIQRequest(initiate);
        // Idling runs what the handler posted to the main looper before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent ring = shadowOf(app).getNextStartedActivity();
        assertEquals(MiLiveActivity.class.getName(), ring.getComponent().getClassName());
        assertEquals("sid-fcm", ring.getStringExtra("callid"));
        // A call whose sid equals the pending one is tagged with source fcm, and the pending sid
        // is cleared afterwards.
        assertEquals("fcm", XMPPCallManager.shared().getCallById("sid-fcm").getSource());
        assertNull(MiApp.pendingCallSid);
        // Terminates the call so it does not stay in XMPPCallManager for later tests.
        XMPPCallManager.shared().sendRtcTerminate("sid-fcm");
    }
}
