/*
 * Checks with Robolectric that NotificationHelper.showNotificationPrompt starts
 * NotifyRequestDialogActivity only once the NotificationManager reports notifications as disabled.
 * The started intent must carry the "type" extra 1003. The activity built from that intent must
 * hold an added MissCallTipDialog as its currentDialog. A host started with no "type" extra must
 * finish at once.
 */
package com.lanreto.livechat.module.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.dialog.MissCallTipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotifyRequestDialogActivityTest {

    @Test
    public void withNotificationsOffTheCallScreensPromptShowsTheMissedCallTip() {
        MiApp app = ApplicationProvider.getApplicationContext();
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // Notifications on: no prompt.
        NotificationHelper.showNotificationPrompt(caller);
        // Robolectric's shadow NotificationManager starts with notifications enabled, so this
        // first call must start nothing and the application's queue of started activities stays
        // empty.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Disabling notifications on the same shadow is the only change between the two calls, so
        // it alone decides whether the prompt starts.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        NotificationHelper.showNotificationPrompt(caller);
        Intent prompt = shadowOf(app).getNextStartedActivity();
        assertEquals(NotifyRequestDialogActivity.class.getName(), prompt.getComponent().getClassName());
        // -1 is only the fallback for a missing extra, so a prompt sent without a type fails here
        // rather than passing by chance.
        assertEquals(1003, prompt.getIntExtra("type", -1));

        NotifyRequestDialogActivity activity = Robolectric.buildActivity(NotifyRequestDialogActivity.class, prompt).setup().get();
        // Idling the main looper lets any fragment transaction still pending from setup commit
        // before isAdded() is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.currentDialog instanceof MissCallTipDialog);
        assertTrue(activity.currentDialog.isAdded());

        // No type: the host closes at once.
        assertTrue(Robolectric.buildActivity(NotifyRequestDialogActivity.class,
                new Intent(app, NotifyRequestDialogActivity.class)).setup().get().isFinishing());
    }
}
