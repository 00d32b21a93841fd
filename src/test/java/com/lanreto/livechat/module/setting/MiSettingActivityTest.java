/*
 * Exercises MiSettingActivity after a visitor sign-in against an ApiStandInServer. Setup signs in
 * through SignIn.onLoginScreen, takes the server's account and builds the settings screen, and
 * teardown logs out of XMPP and stops the server. Tests click list rows by adapter position and
 * follow each started intent through nextStarted. They check that signing out reaches the server
 * and drops the account's devices. They also follow account deletion through to the next visitor
 * sign-in, where CancelDeletionDialog either stops the sign-in or cancels the deletion.
 * assertLoginAfterSignOut holds the checks shared by the logout and delete paths.
 */
package com.lanreto.livechat.module.setting;

import static com.lanreto.livechat.module.login.LoginFlowTest.nextStarted;
import static com.lanreto.livechat.module.login.LoginFlowTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.module.login.MiLoginActivity;
import com.lanreto.livechat.module.setting.about.MiAboutUsActivity;
import com.lanreto.livechat.module.setting.contact.MiContactUsActivity;
import com.lanreto.livechat.module.setting.delete.DeleteAccountActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.account.ConfirmDeleteDialog;
import app.login.CancelDeletionDialog;
import app.config2.ConfigurationStore;
import co.weldania.xmpp.XMPPManager;
import standin.ApiStandInServer;
import testing.SignIn;

/** Settings as the Me tab opens them, after a visitor sign-in against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MiSettingActivityTest {
    private ApiStandInServer server;
    private ApiStandInServer.Account account;
    private MiSettingActivity settings;

    @Before
    public void signInAndOpenSettings() throws Exception {
        server = ApiStandInServer.start();
        MiLoginActivity login = SignIn.onLoginScreen(server);
        // The sign-in must have reached HomeActivity before settings open, so the later tests
        // start from an authenticated session.
        assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // The server was started fresh in this method, so the first account it holds is the one
        // this sign-in created.
        account = server.accounts.values().iterator().next();
        // The Me tab's settings row starts the screen with a plain intent (ClickHandlers case 12).
        settings = Robolectric.buildActivity(MiSettingActivity.class, new Intent(login, MiSettingActivity.class)).setup().get();
    }

    @After
    public void stopServer() {
        // Any RuntimeException from logout, such as from a session the test already ended, is
        // swallowed so that server.stop() still runs.
        try {
            XMPPManager.shared().logout().blockingAwait();
        } catch (RuntimeException ignored) {
        }
        server.stop();
    }

    private Intent clickRow(int position) throws InterruptedException {
        // Idling first lets the RecyclerView lay out and bind its rows, because
        // findViewHolderForAdapterPosition returns null for a position with no bound view holder.
        ShadowLooper.idleMainLooper();
        View row = settings.binding.settingList.findViewHolderForAdapterPosition(position).itemView;
        row.performClick();
        return nextStarted(settings);
    }

    private static void assertLoginAfterSignOut(Intent next) {
        assertNotNull(next);
        assertEquals(MiLoginActivity.class.getName(), next.getComponent().getClassName());
        // Both sign-out paths must start login with the source "signout" and leave the stored
        // login channel as "visitor".
        assertEquals("signout", next.getStringExtra("source"));
        assertEquals("visitor", ConfigurationStore.getInstance().readString("login_channel"));
    }

    @Test
    public void eachSettingsScreenOpensFromTheList() throws Exception {
        // Index i is the list position and holds the screen that row starts; positions 2 and 3
        // hold null and are skipped.
        Class<?>[] screens = {MiBlackListActivity.class, MiContactUsActivity.class, null, null, MiAboutUsActivity.class, DeleteAccountActivity.class};
        for (int i = 0; i < screens.length; i++) {
            if (screens[i] == null) {
                continue;
            }
            Intent next = clickRow(i);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Each started screen is also built and set up, so a crash in its creation fails the
            // test. The raw Class cast is needed because buildActivity takes a Class of an
            // Activity subtype.
            Robolectric.buildActivity((Class) screens[i], next).setup();
        }
    }

    @Test
    public void logoutSignsOutAtTheServerAndReturnsToLogin() throws Exception {
        // Tapping titleText brings up the logout confirmation. Devices are checked as non-empty
        // before confirming, so their emptiness afterwards shows the sign-out removed this device
        // at the server.
        settings.binding.titleText.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(account.devices.isEmpty());
        // R.id.yes on the latest dialog is the confirming button.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();

        assertLoginAfterSignOut(nextStarted(settings));
        assertTrue(server.requestLog.contains("signout"));
        assertTrue(account.devices.isEmpty());
        assertFalse(XMPPManager.shared().isConnectedAndAuthenticated());
    }

    @Test
    public void deletingTheAccountMarksItAtTheServerAndTheNextLoginOffersToCancelIt() throws Exception {
        // Position 5 is the row that starts DeleteAccountActivity, as the screens array in the
        // first test also asserts.
        Intent next = clickRow(5);
        DeleteAccountActivity delete = (DeleteAccountActivity) Robolectric.buildActivity(DeleteAccountActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        // The deletion UI is the activity's first fragment, a DeleteAccountFragment.
        app.account.DeleteAccountFragment fragment = (app.account.DeleteAccountFragment) delete.getSupportFragmentManager().getFragments().get(0);
        fragment.binding.btnDelete.performClick();
        ShadowLooper.idleMainLooper();
        // The confirmation is a child fragment of DeleteAccountFragment, so it is looked up in the
        // child fragment manager by its tag.
        ConfirmDeleteDialog confirm = (ConfirmDeleteDialog) fragment.getChildFragmentManager().findFragmentByTag("ConfirmDeleteDialog");
        confirm.getDialog().findViewById(R.id.tv_yes).performClick();

        // The stand-in marks the account; the push service turns push off, then the app signs out.
        waitFor(() -> account.deletionRequested);
        assertTrue(server.requestLog.contains("apply_delete_account"));
        // Only after the server marks the account does the app sign out and start login, so this
        // intent is read after the wait.
        Intent next2 = nextStarted(delete);
        assertLoginAfterSignOut(next2);
        assertFalse(XMPPManager.shared().isConnectedAndAuthenticated());

        // The next sign-in asks first: declining stops it, confirming cancels the deletion and signs in.
        MiLoginActivity login = Robolectric.buildActivity(MiLoginActivity.class, next2).setup().get();
        // textOne declines the cancellation. No screen may start and the deletion stays requested,
        // which the following two assertions check.
        cancelDeletionDialogOnVisitorLogin(login).binding.textOne.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(null, org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity());
        assertTrue(account.deletionRequested);
        // The helper taps the visitor button again to bring the dialog back; textThree confirms,
        // so login goes home.
        cancelDeletionDialogOnVisitorLogin(login).binding.textThree.performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // The server clears deletionRequested asynchronously, so the flag is polled before it is
        // asserted.
        waitFor(() -> !account.deletionRequested);
        assertFalse(account.deletionRequested);
    }

    private static CancelDeletionDialog cancelDeletionDialogOnVisitorLogin(MiLoginActivity login) throws InterruptedException {
        login.findViewById(R.id.tv_visitor).performClick();
        // The dialog only appears after the sign-in's server round trip, so it is waited for
        // rather than looked up at once.
        waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("CancelDeletionDialog") != null);
        CancelDeletionDialog dialog = (CancelDeletionDialog) login.getSupportFragmentManager().findFragmentByTag("CancelDeletionDialog");
        assertNotNull(dialog);
        ShadowLooper.idleMainLooper();
        return dialog;
    }
}
