package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.mine.edit.MiTextEditActivity;
import com.lanreto.livechat.module.mine.edit.MiUserEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import co.weldania.core.dao.DaoCore;
import co.weldania.xmpp.handlers.XMPPAuthenticationHandler;
import prefs.Preferences;
import storage.EntityStore;

/** The profile editor as the mine tab opens it: the nickname is edited on the text screen and saved. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileFragmentTest {

    /** What XMPPAuthenticationHandler leaves behind after a login: the current jid and its user. */
    static void signIn(String user, String name) {
        String jid = user + "@localhost";
        Preferences.store.sharedPreferences().edit().putString(XMPPAuthenticationHandler.CURRENT_USER_ID, jid).commit();
        DaoCore.init(ApplicationProvider.getApplicationContext(), user);
        EntityStore.fetchEntity(jid).setName(name);
        EntityStore.fetchEntity(jid).update();
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void nicknameEditedOnTheTextScreenIsSavedAndShown() throws Exception {
        signIn("100001", "Old Name");
        MiUserEditActivity edit = Robolectric.buildActivity(MiUserEditActivity.class).setup().get();
        settle();
        EditProfileFragment fragment = (EditProfileFragment) edit.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals("Old Name", fragment.profile.name);

        fragment.editNickname();
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(2, request.requestCode);
        MiTextEditActivity text = Robolectric.buildActivity(MiTextEditActivity.class, request.intent).setup().get();
        // An empty (or blank) nickname is refused: confirm stays disabled.
        text.setEditorText("   ");
        assertFalse(text.findViewById(R.id.tv_confirm).isEnabled());
        text.setEditorText("New Name");
        assertTrue(text.findViewById(R.id.tv_confirm).isEnabled());
        text.findViewById(R.id.tv_confirm).performClick();
        settle();
        assertTrue(text.isFinishing());
        Intent result = shadowOf(text).getResultIntent();
        assertNotNull(result);

        shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, result);
        settle();
        assertEquals("New Name", fragment.profile.name);
        assertEquals("New Name", fragment.chatUser.getName());
    }
}
