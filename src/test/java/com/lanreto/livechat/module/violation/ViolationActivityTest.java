/*
 * Starts ViolationActivity under Robolectric with the extras it is normally launched with. It
 * checks that the activity shows a ViolationDialog, found by its class name as the tag, that
 * carries sid and liveId as arguments, and that the dialog's confirm button finishes the activity.
 */
package com.lanreto.livechat.module.violation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.SessionManager;
import violation.ViolationDialog;

@RunWith(RobolectricTestRunner.class)
public class ViolationActivityTest {

    @Test
    public void theViolationScreenOpensWithItsExtrasAndItsConfirmClosesIt() {
        MiApp app = ApplicationProvider.getApplicationContext();
        // As the home screen's violation message listener starts it, for the user's own call.
        Intent intent = new Intent(app, ViolationActivity.class);
        intent.putExtra("jid", SessionManager.getSelfJid());
        intent.putExtra("sid", "sid-1");
        intent.putExtra("liveId", "live-1");
        ViolationActivity activity = Robolectric.buildActivity(ViolationActivity.class, intent).setup().get();
        // Idling the main looper runs work still queued after setup, so the dialog's fragment
        // transaction is done before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(ViolationDialog.class.getName());
        assertNotNull(dialog);
        Bundle arguments = dialog.getArguments();
        assertEquals("sid-1", arguments.getString("sid"));
        assertEquals("live-1", arguments.getString("liveId"));

        // Its confirm button closes the screen.
        ((DialogFragment) dialog).getDialog().findViewById(R.id.btn_confirm).performClick();
        // finish only marks the activity here, because Robolectric does not destroy it unless the
        // controller is driven further, so isFinishing is the sign checked.
        assertTrue(activity.isFinishing());
    }
}
