/*
 * Drives the login screen through Robolectric against a local ApiStandInServer and checks where
 * each sign-in path leads. Each test starts the server and points the app's remote config at it in
 * pointAppAtStandIn, then clears the Facebook token, logs out of chat and stops the server in
 * stopServer. The tests click real views, then use waitFor and nextStarted to let background work
 * finish while the main looper is idled. They then build the screen that was started, from the
 * intent the previous screen fired, and assert on the server's records (accounts, requestLog,
 * migrateCodes) as well as the app's stored state.
 */
package com.lanreto.livechat.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$LoginResponse;
import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.module.register.RegisterAgeActivity;
import com.lanreto.livechat.module.register.RegisterGenderActivity;
import com.lanreto.livechat.module.register.RegisterNameActivity;
import com.lanreto.livechat.module.splash.MiSplashActivity;
import com.lanreto.livechat.module.upgrade.MiMigrateDialogActivity;
import com.lanreto.livechat.module.upgrade.MiUpgradeIntentService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.jivesoftware.smackx.vcardtemp.VCardManager;
import org.jivesoftware.smackx.vcardtemp.packet.VCard;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.function.BooleanSupplier;

import androidx.databinding.DataBindingUtil;

import account.SessionManager;
import app.config2.ConfigurationStore;
import app.databinding.LoadingBinding;
import app.databinding.TripleTextAltBinding;
import app.remoteconfig2.ServerConfigManager;
import co.weldania.xmpp.XMPPManager;
import standin.ApiStandInServer;

/**
 * The login screen as the splash opens it, its visitor, password, Facebook and Google sign-in, and
 * the registration a new (not visitor) account goes through, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    /**
     * A fresh server for each test, started in pointAppAtStandIn and stopped in stopServer; tests
     * read its accounts, requestLog and migrateCodes to check what the app sent.
     */
    private ApiStandInServer server;

    @Before
    public void pointAppAtStandIn() throws Exception {
        // The server must be running before its remote config JSON can be taken and stored.
        server = ApiStandInServer.start();
        // The config is written into ConfigurationStore first and only then loaded, so
        // ServerConfigManager reads this run's server rather than whatever was stored before.
        ConfigurationStore.getInstance().putString2("api_remote_config", server.remoteConfigJson());
        ServerConfigManager.getInstance().load();
    }

    @After
    public void stopServer() {
        // Clears any Facebook token a test set, so a later test's Facebook button does not find an
        // account it never created.
        AccessToken.setCurrentAccessToken(null);
        try {
            // Logout may throw when nothing is connected; the exception is swallowed so that
            // server.stop below always runs.
            XMPPManager.shared().logout().blockingAwait();
        } catch (RuntimeException ignored) {
        }
        server.stop();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 30 seconds of wall-clock time; on timeout it returns quietly, so the
        // caller's next assertion is what fails.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Background work posts its results to the main looper, which Robolectric only runs
            // when idled; without this the condition would never turn true.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One last idle so work posted just as the condition turned true has run before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    public static Intent nextStarted(Activity activity) throws InterruptedException {
        // The peek leaves the intent queued; only the get below removes it, so a caller sees each
        // started screen once.
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        // Returns null if nothing was started within waitFor's limit.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    static boolean toastShown(String text) {
        // Idles first so that toasts posted to the main looper have been shown before the list is
        // read.
        ShadowLooper.idleMainLooper();
        for (Toast toast : Shadows.shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext()).getShownToasts()) {
            // A toast matches when the first text found in its view, depth first, equals the
            // expected text exactly.
            if (text.equals(textOf(toast.getView()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches depth first and returns the first TextView's text, or null when the view holds no
     * TextView.
     */
    private static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textOf(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** Opens the login screen the way the splash does when its sign-in fails. */
    private MiLoginActivity loginScreenFromSplash() throws Exception {
        // The real handler is kept so it can be put back once the splash has failed.
        ApiStandInServer.Handler login = server.handlers.get("login");
        // An empty login response makes the splash's automatic sign-in fail, which is what sends
        // it to the login screen.
        server.handlers.put("login", body -> new VCProto$LoginResponse());
        MiSplashActivity splash = Robolectric.buildActivity(MiSplashActivity.class).setup().get();
        Intent intent = nextStarted(splash);
        // The handler is restored before the login screen is built, so clicks on that screen reach
        // the real login handling.
        server.handlers.put("login", login);
        assertEquals(MiLoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("visitor_register_failed", intent.getStringExtra("source"));
        // Built from the splash's intent so the screen sees the same extras, including source.
        return Robolectric.buildActivity(MiLoginActivity.class, intent).setup().get();
    }

    private void assertOpensHome(Activity activity) throws InterruptedException {
        // Waits for the next started screen and fails with a message if none was started in time.
        Intent next = nextStarted(activity);
        assertNotNull("nothing started", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashOpensLoginScreenWhoseVisitorButtonSignsInToHome() throws Exception {
        MiLoginActivity login = loginScreenFromSplash();

        // The visitor button alone must create an account, sign in to chat and open home.
        login.findViewById(R.id.tv_visitor).performClick();

        assertOpensHome(login);
        // Exactly one account means the click registered once; it must be a guest account.
        assertEquals(1, server.accounts.size());
        assertTrue(server.accounts.values().iterator().next().guest);
        assertEquals("visitor", ConfigurationStore.getInstance().readString("login_channel"));
        assertTrue(XMPPManager.shared().isConnectedAndAuthenticated());
        // The session's own jid is the bare jid the chat login signed in with.
        assertEquals(XMPPManager.shared().getConnection().getUser().asBareJid().toString(), SessionManager.getSelfJid());
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordAndSignsInWithTheRightOne() throws Exception {
        // A visitor sign-in first creates an account whose userId and token then serve as the name
        // and password of the password form.
        MiLoginActivity visitor = Robolectric.buildActivity(MiLoginActivity.class).setup().get();
        visitor.findViewById(R.id.tv_visitor).performClick();
        assertOpensHome(visitor);
        // Logging out of chat leaves the account on the server but no live session, so the
        // password login below has to sign in again.
        XMPPManager.shared().logout().blockingAwait();
        ApiStandInServer.Account account = server.accounts.values().iterator().next();

        MiLoginActivity login = Robolectric.buildActivity(MiLoginActivity.class).setup().get();
        PasswordLoginTask form = openPasswordForm(login);
        form.binding.nameInput.setText(account.userId);
        // Prefixing "not-" gives a password that cannot equal the account's token.
        form.binding.codeInput.setText("not-" + account.token);
        // hintText acts as the form's submit button.
        form.binding.hintText.performClick();
        waitFor(() -> toastShown(login.getString(R.string.password_login_fail)));
        assertTrue(toastShown(login.getString(R.string.password_login_fail)));
        // A refused password must leave the user on the login screen: no screen is started.
        assertEquals(null, Shadows.shadowOf(login).peekNextStartedActivity());

        // The form is opened again after the failure, and openPasswordForm checks that it starts
        // out with submit disabled.
        form = openPasswordForm(login);
        form.binding.nameInput.setText(account.userId);
        form.binding.codeInput.setText(account.token);
        // Submit is only enabled once both fields hold text.
        assertTrue(form.binding.hintText.isEnabled());
        form.binding.hintText.performClick();
        assertOpensHome(login);
        assertEquals("user_id", ConfigurationStore.getInstance().readString("login_channel"));
        // The request log shows the sign-in went through the password endpoint rather than the
        // visitor one.
        assertTrue(server.requestLog.contains("usr_pwd_login"));
    }

    private static PasswordLoginTask openPasswordForm(MiLoginActivity login) {
        login.findViewById(R.id.view_account_login).performClick();
        // Idled so the dialog fragment's transaction is committed before it is looked up by tag.
        ShadowLooper.idleMainLooper();
        PasswordLoginTask form = (PasswordLoginTask) login.getSupportFragmentManager().findFragmentByTag("AccountLoginDialog");
        assertNotNull(form);
        // A freshly opened form has empty fields, so its submit must be disabled.
        assertFalse(form.binding.hintText.isEnabled());
        return form;
    }

    /**
     * Takes the next started intent, checks it targets the expected screen and builds that screen
     * with the intent so its extras carry over.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        Intent intent = nextStarted(from);
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void newFacebookAccountRegistersGenderAgeAndNameAndReachesHome() throws Exception {
        MiLoginActivity login = loginScreenFromSplash();
        // Setting a current token before the click lets the Facebook button sign in without any
        // Facebook UI.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", "fb-100"));
        login.findViewById(R.id.tv_fb).performClick();

        RegisterGenderActivity gender = next(login, RegisterGenderActivity.class);
        // The gender screen's continue button stays disabled until a gender is picked.
        assertFalse(gender.binding.actionView.isEnabled());
        gender.findViewById(R.id.iv_female).performClick();
        gender.binding.actionView.performClick();

        RegisterAgeActivity age = next(gender, RegisterAgeActivity.class);
        assertFalse(age.binding.tagText.isEnabled());
        // The age field only gets its click listener after asynchronous loading, so the test waits
        // for it rather than clicking an inert view.
        waitFor(() -> age.binding.originalPriceText.hasOnClickListeners());
        age.binding.originalPriceText.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so (1995, 0, 17) is 17 January 1995, the same date as
        // LocalDate.of(1995, 1, 17) below.
        picker.updateDate(1995, 0, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The age is counted at the server's clock (main_info's serverTime).
        assertEquals(String.valueOf(java.time.Period.between(java.time.LocalDate.of(1995, 1, 17), java.time.LocalDate.now()).getYears()),
                age.binding.originalPriceText.getText().toString());
        // Continue on the age screen becomes enabled only after a date has been chosen.
        assertTrue(age.binding.tagText.isEnabled());
        age.binding.tagText.performClick();

        RegisterNameActivity name = next(age, RegisterNameActivity.class);
        // The name screen's continue stays disabled until a name is typed.
        assertFalse(name.binding.statusText2.isEnabled());
        name.binding.editText.setText("Ann");
        name.binding.statusText2.performClick();
        assertOpensHome(name);

        // The Facebook account is looked up under the key the server built from the token's user
        // id "fb-100", and it must not be a guest.
        ApiStandInServer.Account account = server.accounts.get("open:1:fb-100");
        assertFalse(account.guest);
        VCard card = VCardManager.getInstanceFor(XMPPManager.shared().getConnection()).loadVCard();
        assertEquals("Ann", card.getNickName());
        // Picking the female icon on the gender screen is expected to store gender 2.
        assertEquals(2, auth.AuthManager.currentUser().getGender());
        // The vCard's BDAY is the date picked on the age screen, in ISO form.
        assertEquals("1995-01-17", card.getField("BDAY"));

        // Registered once: the account's next sign-in goes straight home.
        XMPPManager.shared().logout().blockingAwait();
        // A fresh login screen with the same Facebook token still set.
        MiLoginActivity again = Robolectric.buildActivity(MiLoginActivity.class).setup().get();
        again.findViewById(R.id.tv_fb).performClick();
        assertOpensHome(again);
    }

    @Test
    public void googleButtonSignsInOnlyWithTheAccountTheSignInReturns() throws Exception {
        MiLoginActivity login = Robolectric.buildActivity(MiLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_google).performClick();
        ShadowActivity.IntentForResult request = Shadows.shadowOf(login).getNextStartedActivityForResult();
        // The Google button must start its sign-in for a result with request code 10.
        assertEquals(10, request.requestCode);
        // A cancelled sign-in must show the failure toast and send no login request to the server.
        Shadows.shadowOf(login).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(toastShown(login.getString(R.string.sign_in_failed)));
        assertFalse(server.requestLog.contains("login"));

        login.findViewById(R.id.tv_google).performClick();
        request = Shadows.shadowOf(login).getNextStartedActivityForResult();
        // The queued sign-in intent is cleared so that next() below finds the screen started after
        // the result, not the sign-in request.
        Shadows.shadowOf(login).clearNextStartedActivities();
        // A signed-in Google account with an expiry far in the future, so it is not treated as
        // expired.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-100", "g-id-token", "ann@example.com", "Ann", "Ann", "B",
                null, Long.MAX_VALUE / 1000, "g-100", new HashSet<>());
        // The result carries the account and a success status under the extra keys Google Sign-In
        // reads.
        Shadows.shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        // A new Google account is not a guest, so it goes on to registration, starting with
        // gender.
        next(login, RegisterGenderActivity.class);
        assertFalse(server.accounts.get("open:2:g-100").guest);
    }

    @Test
    public void migrateDialogsCodeSignsTheAccountInThroughTheSplash() throws Exception {
        MiLoginActivity visitor = Robolectric.buildActivity(MiLoginActivity.class).setup().get();
        // The visitor sign-in creates the account that the migrate code will later sign back in.
        visitor.findViewById(R.id.tv_visitor).performClick();
        assertOpensHome(visitor);
        ApiStandInServer.Account account = server.accounts.values().iterator().next();

        // The upgrade check's migrate dialog, whose new app is this one: it asks for a code and opens the app with it.
        android.app.Application app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        // The target package is this app's own name, so the dialog treats this app as the one to
        // move to.
        MiUpgradeIntentService.startMigrate(app, "Move on", "http://127.0.0.1/none", null, app.getPackageName(), "Live");
        // startMigrate starts the dialog screen on the application context, so the intent is taken
        // from the application's shadow.
        MiMigrateDialogActivity migrate = Robolectric.buildActivity(MiMigrateDialogActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        LoadingBinding dialog = DataBindingUtil.findBinding(migrate.dialog.findViewById(R.id.up_migrate));
        // The dialog's button is enabled only once a migrate code has been obtained; exactly one
        // code must be issued.
        waitFor(() -> dialog.contentLayout.isEnabled());
        assertEquals(1, server.migrateCodes.size());
        dialog.contentLayout.performClick();
        // Clicking the button launches the app with the code, and that launch intent feeds the
        // splash below.
        Intent launch = Shadows.shadowOf(migrate).getNextStartedActivity();
        // Logging out means the splash cannot reuse a live session and must sign in with the code.
        XMPPManager.shared().logout().blockingAwait();

        MiSplashActivity splash = Robolectric.buildActivity(MiSplashActivity.class, launch).setup().get();
        Intent home = nextStarted(splash);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The account came from a visitor sign-in, so home opens on the visitor channel.
        assertEquals("visitor", home.getStringExtra("channel"));
        assertTrue(server.requestLog.contains("version_migrate"));
        // The code is used up once the splash has signed in with it.
        assertTrue(server.migrateCodes.isEmpty());
        // The chat session belongs to the same user who got the code.
        assertEquals(account.userId, XMPPManager.shared().getConnection().getUser().getLocalpart().toString());
    }

    private static TripleTextAltBinding dialog(MiLoginActivity login, String tag) {
        // Idled so the dialog fragment is attached and has a view before it is looked up.
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) login.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        // Returns the dialog's data binding; each dialog used with it has firstText and thirdText
        // buttons.
        return DataBindingUtil.getBinding(dialog.getView());
    }

    @Test
    public void refusedMigrationOffersRetryAndSkipAfterWhichTheLoginScreenSignsInAsUsual() throws Exception {
        // A migrate code the server never issued, so the splash's migration is refused.
        Intent launch = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), MiSplashActivity.class)
                .putExtra("migrateJson", "{\"migrateCode\":\"not-issued\",\"channel\":4}");
        MiSplashActivity splash = Robolectric.buildActivity(MiSplashActivity.class, launch).setup().get();
        Intent intent = nextStarted(splash);
        // The refused migration sends the splash to the login screen with source "migrateLogin",
        // which shows the retry dialog.
        assertEquals("migrateLogin", intent.getStringExtra("source"));
        MiLoginActivity login = Robolectric.buildActivity(MiLoginActivity.class, intent).setup().get();

        // firstText retries the migration.
        dialog(login, "RetryDialog").firstText.performClick();
        // Waits until the server has seen a second migrate request and the retry dialog is back
        // after the second refusal.
        waitFor(() -> server.requestLog.stream().filter("version_migrate"::equals).count() == 2
                && login.getSupportFragmentManager().findFragmentByTag("RetryDialog") != null);
        assertTrue(toastShown(login.getString(R.string.sign_in_failed)));
        // thirdText on the retry dialog leads to the skip dialog, and thirdText there leaves
        // migration for good.
        dialog(login, "RetryDialog").thirdText.performClick();
        dialog(login, "SkipDialog").thirdText.performClick();
        ShadowLooper.idleMainLooper();
        // After skipping, the screen is no longer migrating and no retry dialog remains.
        assertFalse(login.isMigrating);
        assertEquals(null, login.getSupportFragmentManager().findFragmentByTag("RetryDialog"));

        login.findViewById(R.id.tv_visitor).performClick();
        assertOpensHome(login);
        // The count staying at 2 shows the visitor sign-in made no further migrate request.
        assertEquals(2, server.requestLog.stream().filter("version_migrate"::equals).count());
    }
}
