/*
 * Walks one session through the app by sending real touch events to window roots, and checks the
 * layout of each screen it reaches. The test method drives the walk. tap finds a text with
 * shownText and collectText, checks it with assertOnScreen, sends a down and an up at its centre,
 * then idles the main looper so clicks and screen changes run. next waits until the current
 * activity has started one with a component, then builds that activity visible so its layout is
 * real. controlsShow and check walk the view tree, and onScreen compares window coordinates with
 * the root's size.
 */
package com.lanreto.livechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.module.login.MiLoginActivity;
import com.lanreto.livechat.module.mine.MiUserDetailActivity;
import com.lanreto.livechat.module.setting.MiSettingActivity;
import com.lanreto.livechat.module.splash.MiSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.config2.ConfigurationStore;
import co.weldania.xmpp.XMPPManager;
import standin.ApiStandInServer;
import testing.UiSteps;

/**
 * A user's first taps on a phone of 360 by 740 dp: from the splash's sign-in to each tab, a card, a row of Me,
 * its screen, its log-out dialog and the sign-in screen after it. Each control tapped is hit by a touch at its centre, and each control a reached screen shows
 * has a size and lies on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class TouchWalkTest {

    @Test
    public void eachFirstTapFromTheStartReachesAControlThatShows() throws Exception {
        // The finally block logs out and stops the server even when an assertion fails, so nothing
        // is left running.
        ApiStandInServer server = ApiStandInServer.start();
        try {
            server.anchors.add(new ApiStandInServer.Anchor("anchor_1", "Asha", "en"));
            // The server's config JSON is stored under api_remote_config before the splash is
            // built.
            ConfigurationStore.getInstance().putString2("api_remote_config", server.remoteConfigJson());
            MiSplashActivity splash = Robolectric.buildActivity(MiSplashActivity.class).setup().visible().get();
            UiSteps.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
            // HomeActivity is built from the very intent the splash started, so any extras the
            // splash put on it are kept.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().visible().get();
            // Controls are checked only once discovery has data, so the card with "Asha" exists to
            // be tapped.
            UiSteps.await(() -> home.discoveryFragment.hasData());
            controlsShow(home);
            tap(home, "Asha");
            // The detail screen is only built and checked; the walk goes on tapping in home's
            // window.
            controlsShow(next(home, MiUserDetailActivity.class));

            tap(home, "Match");
            // Comparing by identity means a tab that shows a different instance than the field
            // holds fails.
            assertSame(home.faceuFragment, home.currentFragment);
            controlsShow(home);
            tap(home, "Messages");
            assertSame(home.messagesFragment, home.currentFragment);
            tap(home, "Friends");
            controlsShow(home);
            tap(home, "Discover");
            assertSame(home.discoveryFragment, home.currentFragment);
            tap(home, "Me");
            assertSame(home.mineFragment, home.currentFragment);
            controlsShow(home);
            tap(home, "Settings");
            MiSettingActivity settings = next(home, MiSettingActivity.class);
            controlsShow(settings);

            // Log out, confirmed in its dialog, leads to the sign-in screen, whose Visitor signs in again.
            tap(settings, "Log out");
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // The dialog's decor view is both root and checked view, so its controls are measured
            // against the dialog's window, not the activity's.
            check(dialog, dialog);
            // The confirm button is found by its id rather than its text, so the two-argument tap
            // is used.
            tap(dialog, dialog.findViewById(R.id.yes));
            MiLoginActivity login = next(settings, MiLoginActivity.class);
            controlsShow(login);
            tap(login, "Visitor");
            next(login, HomeActivity.class);
        } finally {
            // blockingAwait holds the test until the logout completes, and only then is the server
            // stopped.
            XMPPManager.shared().logout().blockingAwait();
            server.stop();
        }
    }

    /** Touches the centre of the shown text view with this text, as a finger does, and lets the screen answer. */
    private static void tap(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        View view = shownText(root, text);
        assertNotNull("no \"" + text + "\" shows", view);
        tap(root, view);
    }

    /** Touches the centre of this view of the window whose root is given. */
    private static void tap(View root, View view) {
        assertOnScreen(root, view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre in window coordinates: a view at (40, 600) sized 280 by 96 is touched at (180,
        // 648).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // Both events share one down time, and the up comes 50 ms after it, which makes a short
        // press and not a long one.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Twenty idle steps of 50 ms move the looper's clock by one second in all, so posted
        // clicks and delayed work within that second run.
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    /** The screen that this one started, once it has (the system's permission prompt, which the sign-in screen asks for, is not the app's). */
    private static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        UiSteps.await(() -> {
            Intent started = shadowOf(from).peekNextStartedActivity();
            // An intent with no component, such as the permission prompt, is dropped from the
            // queue so the wait goes on until the app's own screen starts.
            if (started != null && started.getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
            }
            return started != null && started.getComponent() != null;
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup and visible attach and lay out the window, so the checks that follow see real
        // sizes and locations.
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /** The shown text view with this text; one on the screen before one that a pager or list has moved off it. */
    private static View shownText(View view, String text) {
        java.util.List<View> found = new java.util.ArrayList<>();
        collectText(view, text, found);
        for (View each : found) {
            if (onScreen(view, each)) {
                return each;
            }
        }
        // When none lies on screen, the first match is still returned, so tap's assertOnScreen
        // reports it instead of a null.
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collectText(View view, String text, java.util.List<View> found) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // contentEquals compares characters, so styled text matches too; the match is exact and
        // case-sensitive.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /** Every shown control with a click or a word, outside lists and pages that scroll it into view, has a size and lies on the screen. */
    private static void controlsShow(Activity activity) {
        // Idling first runs any pending layout and posted work before the tree is measured.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        check(root, root);
    }

    private static void check(View root, View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A text view with empty text does not count as a word.
        boolean word = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (view.hasOnClickListeners() || word) {
            assertOnScreen(root, view);
        }
        // Children of scrolling containers and pagers are not walked, since they may lie off
        // screen until scrolled; the container itself is still checked if it has a click listener.
        if (view instanceof ViewGroup && !(view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView || view instanceof HorizontalScrollView || view instanceof ViewPager)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(root, ((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void assertOnScreen(View root, View view) {
        // Size is checked first, so a view with no size reports that rather than an off-screen
        // failure.
        assertTrue(describe(view) + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(describe(view) + " lies off the screen", onScreen(root, view));
    }

    private static boolean onScreen(View root, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Bounds are inclusive: on a root 1080 px wide (360 dp at xxhdpi), a view at x 900 with
        // width 180 ends at 1080 and counts as on screen.
        return at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight();
    }

    private static String describe(View view) {
        // getId() > 0 leaves out views without an id, which are named by their class instead of
        // their resource entry.
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
        return view instanceof TextView ? name + " \"" + ((TextView) view).getText() + "\"" : name;
    }
}
