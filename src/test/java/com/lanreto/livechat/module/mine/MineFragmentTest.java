/*
 * Drives the mine tab end to end under Robolectric against an ApiStandInServer that each test
 * starts for itself. Each test signs in through SignIn and hosts a fresh MineFragment in a bare
 * FragmentActivity. It then acts through real views, activity results and dialogs, and checks the
 * header, the server's records, stored config or the intents that were started. await handles
 * asynchronous work by advancing the main looper in 50 ms slices and polling a condition for up to
 * 20 seconds, and hasText searches a view tree for an exact text. Every test stops the server in
 * finally, and tests that leave a chat session log out first.
 */
package com.lanreto.livechat.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$LoginResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserLanguageInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import account.SessionManager;
import auth.AuthManager;
import co.weldania.xmpp.XMPPManager;
import com.lanreto.livechat.module.login.MiLoginActivity;
import com.lanreto.livechat.module.mine.edit.MiUserEditActivity;
import com.lanreto.livechat.module.setting.MiSettingActivity;
import com.lanreto.livechat.module.splash.MiSplashActivity;
import com.lanreto.livechat.ui.widgets.BottomSheetOptionsDialog;
import app.config2.ConfigurationStore;
import app.databinding.MineHeaderBinding2;
import app.languagepref.LanguagePreferenceDialog;
import profile.EditProfileFragment;
import standin.ApiStandInServer;
import testing.SignIn;
import testing.UiSteps;

/** The mine tab after a visitor login on the stand-in server: its header shows the user. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void theMineTabShowsTheUserTheStandInServerSignedInAndANameSavedInTheEditor() throws Exception {
        // Each test starts its own server and stops it in finally, so every test begins with a
        // server of its own.
        ApiStandInServer server = ApiStandInServer.start();
        try {
            MiLoginActivity login = SignIn.onLoginScreen(server);
            // The chat login loads the user's vCard, whose nickname is the account's display name.
            await(() -> shadowOf(login).peekNextStartedActivity() != null && XMPPManager.shared().isConnectedAndAuthenticated() && AuthManager.currentUser() != null
                    && server.accounts.values().iterator().next().nickname.equals(AuthManager.currentUser().getName()));

            MineFragment mine = openMineTab();
            // The first value of the accounts map is taken as the signed-in account, which relies
            // on this sign-in having created the only account.
            assertTrue(hasText(mine.infoView, server.accounts.values().iterator().next().nickname));

            // A name saved in the profile editor (as its text screen answers) shows in the header at once.
            EditProfileFragment editor = openEditor();
            // Calls the editor's result handler directly with request code 2 and a text extra, as
            // the text screen would return it, instead of driving that screen.
            editor.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("text", "New Name"));
            // The header may update after a posted task, so the check polls instead of asserting
            // at once.
            await(() -> hasText(mine.infoView, "New Name"));
        } finally {
            // Logging out blocks until it completes, so the next test does not find a connected,
            // authenticated session.
            XMPPManager.shared().logout().blockingAwait();
            server.stop();
        }
    }

    @Test
    public void aCountryAndGenderSavedInTheEditorShowInTheHeaderAtOnceAndAfterANewStart() throws Exception {
        ApiStandInServer server = ApiStandInServer.start();
        try {
            SignIn.onLoginScreen(server);
            MineFragment mine = openMineTab();
            EditProfileFragment editor = openEditor();
            // India as the country list answers, then Female from the gender sheet: the header shows both at once.
            editor.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("country", "IN|India"));
            // The extra joins a code and a name with a bar, and the header is expected to show
            // only the name part.
            await(() -> hasText(mine.infoView, "India"));
            editor.pickGender();
            // pickGender shows the gender sheet through a fragment transaction, and idling the
            // looper lets it run before the sheet is looked up by its tag.
            ShadowLooper.idleMainLooper();
            BottomSheetOptionsDialog sheet = (BottomSheetOptionsDialog) editor.getParentFragmentManager().findFragmentByTag("BottomSelectDialog");
            assertTrue(UiSteps.clickText(sheet.getDialog().getWindow().getDecorView(), editor.getString(R.string.female)));
            // The gender choice is read from the header binding's stateIndex rather than from
            // visible text, and picking Female is expected to leave it at 2.
            await(() -> header(mine).stateIndex == 2);
            // Ending the session here means the splash below must sign the account in again
            // itself.
            XMPPManager.shared().logout().blockingAwait();

            // A new start: the splash signs the same account in again, and its header shows them too.
            MiSplashActivity splash = Robolectric.buildActivity(MiSplashActivity.class).setup().get();
            // The splash is done once it has started its next screen and the chat connection is
            // authenticated again.
            await(() -> shadowOf(splash).peekNextStartedActivity() != null && XMPPManager.shared().isConnectedAndAuthenticated());
            MineFragment again = openMineTab();
            // Both checks run in one poll because the header may fill the country and the gender
            // at different times.
            await(() -> hasText(again.infoView, "India") && header(again).stateIndex == 2);
        } finally {
            XMPPManager.shared().logout().blockingAwait();
            server.stop();
        }
    }

    /**
     * Hosts a new MineFragment in a plain FragmentActivity instead of the app's home screen;
     * commitNow attaches it synchronously, and the idle runs whatever its creation posted to the
     * main looper.
     */
    private static MineFragment openMineTab() {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        ShadowLooper.idleMainLooper();
        return mine;
    }

    /** The profile editor as the mine tab opens it, once it holds the profile. */
    private static EditProfileFragment openEditor() throws Exception {
        MiUserEditActivity edit = Robolectric.buildActivity(MiUserEditActivity.class).setup().get();
        EditProfileFragment editor = (EditProfileFragment) edit.getSupportFragmentManager().findFragmentById(R.id.content);
        // The editor fills profile after it is created, so this waits until profile is set before
        // any test drives the editor.
        await(() -> editor.profile != null);
        return editor;
    }

    private static MineHeaderBinding2 header(MineFragment mine) {
        // The header is infoView's first child, and findBinding returns the data binding attached
        // to it, which gives access to fields such as stateIndex.
        return DataBindingUtil.findBinding(mine.infoView.getChildAt(0));
    }

    @Test
    public void theLanguageRowSavesTheChosenLanguagesAtTheServerAndShowsThemNextTime() throws Exception {
        ApiStandInServer server = ApiStandInServer.start();
        try {
            server.offerUserLanguages(2, "en|English", "hi|Hindi", "es|Spanish");
            VCProto$LoginResponse login = SignIn.visitor(server);
            // The server's main_info turns the language row on.
            await(() -> SessionManager.getInstance().getLanguageConfig().loading);
            MineFragment mine = openMineTab();

            LanguagePreferenceDialog dialog = openLanguages(mine);
            // With nothing chosen yet, the request button starts out disabled.
            View request = dialog.getDialog().findViewById(R.id.btn_request);
            assertFalse(request.isEnabled());
            // Two of three may be chosen: a third pick is refused.
            for (String name : new String[]{"Hindi", "Spanish", "English"}) {
                // After Hindi and Spanish, the click on English is expected to be refused, so the
                // saved list below holds only the first two, in the order they were picked.
                assertTrue(UiSteps.clickText(dialog.getDialog().getWindow().getDecorView(), name));
                ShadowLooper.idleMainLooper();
            }
            assertTrue(request.isEnabled());
            request.performClick();
            // Done once the server holds a language list for this user and the dialog has
            // dismissed itself, at which point getDialog returns null.
            await(() -> server.userLanguages.containsKey(login.userInfo.userId) && dialog.getDialog() == null);
            assertEquals(Arrays.asList("hi", "es"), server.userLanguages.get(login.userInfo.userId));
            // Saving also sets the language_update flag in ConfigurationStore.
            assertTrue(ConfigurationStore.getInstance().readBoolean("language_update"));

            // Opened again, the dialog shows the saved choice.
            LanguagePreferenceDialog again = openLanguages(mine);
            // This is a new dialog, so its selection can only come from the saved choice, which
            // must keep the same order.
            List<String> selected = new ArrayList<>();
            for (VCProto$UserLanguageInfo info : again.getSelectedLanguages()) {
                selected.add(info.languageCode);
            }
            assertEquals(Arrays.asList("hi", "es"), selected);
        } finally {
            server.stop();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // the Me tab's rows down to Share fit on the screen
    public void theShareDialogSendsThePictureToAnInstalledAppAndNamesAMissingOne() throws Exception {
        ApiStandInServer server = ApiStandInServer.start();
        try {
            SignIn.visitor(server);
            MineFragment mine = openMineTab();
            // The share flow runs in the fragment's host activity, so the packages installed and
            // the intents started are read from that activity.
            FragmentActivity home = mine.requireActivity();
            // Telegram is on the device and takes a shared picture; Messenger is not.
            ShadowPackageManager packages = shadowOf(home.getPackageManager());
            PackageInfo telegram = new PackageInfo();
            telegram.packageName = "org.telegram.messenger";
            packages.installPackage(telegram);
            // Registers an activity with a send filter for image types, so a share intent aimed at
            // the installed package resolves to it.
            ComponentName telegramShare = new ComponentName(telegram.packageName, telegram.packageName + ".Share");
            packages.addActivityIfNotPresent(telegramShare);
            IntentFilter takesPictures = new IntentFilter(Intent.ACTION_SEND);
            takesPictures.addCategory(Intent.CATEGORY_DEFAULT);
            takesPictures.addDataType("image/*");
            packages.addIntentFilterForActivity(telegramShare, takesPictures);

            View share = openShare(mine);
            // For the missing app, the dialog shows a toast naming it and sends no intent.
            assertTrue(UiSteps.clickText(share, "Messenger"));
            assertEquals("Messenger is not installed", ShadowToast.getTextOfLatestToast());
            ArrayList<View> close = new ArrayList<>();
            // The close button is found by its content description, not by its text.
            share.findViewsWithText(close, mine.getString(R.string.login_close), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            assertTrue(close.get(0).performClick());
            // Closing dismisses the dialog, so the latest dialog is no longer showing.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            // A fresh dialog is opened because the first one was closed.
            assertTrue(UiSteps.clickText(openShare(mine), "Telegram"));
            await(() -> shadowOf(home).peekNextStartedActivity() != null);
            Intent sent = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(telegram.packageName, sent.getPackage());
            Uri picture = sent.getParcelableExtra(Intent.EXTRA_STREAM);
            // The last path segment of the shared stream names a file in the external cache dir,
            // and a non-empty file there shows the picture was written before sharing.
            assertTrue(new File(home.getExternalCacheDir(), picture.getLastPathSegment()).length() > 0);
        } finally {
            server.stop();
        }
    }

    @Test
    public void faqAndThePrivacyPolicyOpenTheirPagesInABrowser() throws Exception {
        ApiStandInServer server = ApiStandInServer.start();
        try {
            SignIn.visitor(server);
            MineFragment mine = openMineTab();
            FragmentActivity home = mine.requireActivity();
            // A browser opens https pages.
            ComponentName browser = new ComponentName("com.android.chrome", "com.android.chrome.Main");
            shadowOf(home.getPackageManager()).addActivityIfNotPresent(browser);
            // The browser activity resolves only view intents with the https scheme and the
            // default category, so an intent that resolves to it carries an https link.
            IntentFilter webPages = new IntentFilter(Intent.ACTION_VIEW);
            webPages.addCategory(Intent.CATEGORY_DEFAULT);
            webPages.addDataScheme("https");
            shadowOf(home.getPackageManager()).addIntentFilterForActivity(browser, webPages);

            assertTrue(UiSteps.clickText(mine.getView(), mine.getString(R.string.faq)));
            // Resolving the started intent against the package manager checks that it reaches the
            // browser rather than a screen inside the app.
            assertEquals(browser, shadowOf(home).getNextStartedActivity().resolveActivity(home.getPackageManager()));

            // Settings, from the Me tab: the privacy policy row.
            assertTrue(UiSteps.clickText(mine.getView(), mine.getString(R.string.setting)));
            // The settings screen is built from the intent the Me tab started, so it gets the same
            // extras a real launch would.
            MiSettingActivity settings = Robolectric.buildActivity(MiSettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            ShadowLooper.idleMainLooper();
            assertTrue(UiSteps.clickText(settings.getWindow().getDecorView(), settings.getString(R.string.privacy_policy)));
            assertEquals(browser, shadowOf(settings).getNextStartedActivity().resolveActivity(settings.getPackageManager()));
        } finally {
            server.stop();
        }
    }

    /** Clicks the mine tab's share row; returns the share dialog's window. */
    private static View openShare(MineFragment mine) {
        assertTrue(UiSteps.clickText(mine.getView(), mine.getString(R.string.mine_share)));
        // Idling lets the dialog show before it is fetched as the latest dialog.
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Clicks the mine tab's language row and waits for the dialog's list. */
    private static LanguagePreferenceDialog openLanguages(MineFragment mine) throws Exception {
        assertTrue(UiSteps.clickText(mine.getView(), mine.getString(R.string.language_preference)));
        // Waits until the dialog fragment exists, has a dialog and has laid out its list; the
        // Hindi row showing marks the list as loaded.
        await(() -> {
            LanguagePreferenceDialog dialog = (LanguagePreferenceDialog) mine.getChildFragmentManager().findFragmentByTag(LanguagePreferenceDialog.class.getName());
            return dialog != null && dialog.getDialog() != null && hasText(dialog.getDialog().getWindow().getDecorView(), "Hindi");
        });
        // Looked up again because the fragment found inside the lambda cannot be returned from the
        // wait.
        return (LanguagePreferenceDialog) mine.getChildFragmentManager().findFragmentByTag(LanguagePreferenceDialog.class.getName());
    }

    /**
     * Polls on the test thread. Each round advances the main looper clock by 50 ms and runs the
     * tasks that fall due, checks the condition, then sleeps 50 ms of real time so work on other
     * threads can progress. After 20 s the test fails with the latest toast text in the message.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // Frames (layout of the loaded list) come with the clock.
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out; toast " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly; contentEquals
     * compares against any CharSequence, so spanned text matches too. Views that are neither a
     * TextView nor a ViewGroup yield false.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
