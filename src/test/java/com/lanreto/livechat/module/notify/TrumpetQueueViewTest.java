/*
 * Attaches a TrumpetQueueView to a started activity's content view. It checks that detaching
 * disposes the banner's subscription and that reattaching makes a new live one. It also checks
 * that removing the banner does not cancel callbacks another view posted.
 */
package com.lanreto.livechat.module.notify;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TrumpetQueueViewTest {

    @Test
    public void removingTheBannerFromAStartedScreenEndsItsSubscriptionAndReattachSubscribesAgain() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        TrumpetQueueView banner = new TrumpetQueueView(activity);
        content.addView(banner);
        // Kept here because reattaching replaces the banner's disposable field.
        Disposable first = banner.disposable;

        content.removeView(banner);
        // Removal alone ends the subscription, with no activity lifecycle change.
        assertTrue(first.isDisposed());

        content.addView(banner);
        assertFalse(banner.disposable.isDisposed());
    }

    @Test
    public void removingTheBannerKeepsOtherViewsPostedCallbacks() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        TrumpetQueueView banner = new TrumpetQueueView(activity);
        View other = new View(activity);
        content.addView(banner);
        content.addView(other);
        final boolean[] ran = {false};
        // The callback is due in 100 ms. Idling the main looper for 200 ms after the banner is
        // removed runs it, unless the removal cleared it.
        other.postDelayed(() -> ran[0] = true, 100);

        content.removeView(banner);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertTrue(ran[0]);
    }
}
