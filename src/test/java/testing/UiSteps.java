/*
 * Provides two helpers for Robolectric screen tests. await polls a condition while running the
 * main looper. clickText finds a TextView by its exact text and clicks it, or its nearest ancestor
 * that has a click listener.
 */
package testing;

import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Steps that several screen tests share: waiting on the main looper, clicking a view by its text. */
public final class UiSteps {
    private UiSteps() {
    }

    /** Runs the main looper until the condition holds; fails after 20 s with the latest toast. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The deadline is 20000 ms. Each round idles, checks and then sleeps 50 ms, which gives at
        // most about 400 checks.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        // The latest toast's text is added to the failure message to show what the screen last
        // reported.
        fail("timed out; toast " + ShadowToast.getTextOfLatestToast());
    }

    /** Clicks the first text view under the view whose text is the given one, or the nearest of its parents that takes clicks. */
    public static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // The walk goes up through the parents and stops at the first parent that is not a
            // View, such as the window's root.
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return v.performClick();
                }
            }
            // A matching text with no clickable ancestor returns false, so the parent's loop goes
            // on to try later children.
            return false;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
