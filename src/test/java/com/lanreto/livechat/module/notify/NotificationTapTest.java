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

import androidx.test.core.app.ApplicationProvider;

import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.splash.MiSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.HashMap;

import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class NotificationTapTest {

    /** A message from the official account, as the message notifiers post it. */
    private static Notification postOfficialMessage(MiApp app, ShadowNotificationManager manager) {
        String official = AppSettings.instance.getOfficialJid();
        HashMap<String, String> params = NotificationHelper.buildCallerParams(official, "someone",
                NotifyActionType.XMPP_ACTION_MESSAGE_ADD.toString(), "hello");
        assertTrue(NotificationHelper.getInstance().showCallerNotification(params, false));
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

        notification.contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(NotifyTransActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(NotifyTransActivity.class, tap).create().get().isFinishing());

        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(MiSplashActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(AppSettings.instance.getOfficialJid(), launch.getStringExtra("notify_caller"));
        assertEquals("XMPP_ACTION_MESSAGE_ADD", launch.getStringExtra("notify_action"));
        assertEquals("hello", launch.getStringExtra("notify_context"));
    }

    @Test
    public void channelsExistFromTheStartAndADismissalOpensNothing() throws Exception {
        MiApp app = ApplicationProvider.getApplicationContext();
        NotificationManager system = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(3, system.getNotificationChannel("com.lanreto.live.chat").getImportance());
        assertEquals(4, system.getNotificationChannel("com.lanreto.live.chat_pay").getImportance());

        ShadowNotificationManager manager = shadowOf(system);
        Notification notification = postOfficialMessage(app, manager);
        notification.deleteIntent.send();
        Intent dismissal = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(NotifyTransActivity.class, dismissal).create();
        assertNull(shadowOf(app).getNextStartedActivity());

        NotificationHelper.cancelAll();
        assertEquals(0, manager.size());
    }
}
