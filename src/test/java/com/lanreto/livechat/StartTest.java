/*
 * Checks that the application Robolectric builds is the one MiApp.instance points at, with its
 * appThread running, and that the splash activity's binding root is the view shown on screen.
 */
package com.lanreto.livechat;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.lanreto.livechat.module.splash.MiSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app starts as the program joins it: MiApp's onCreate, then the launcher's layout. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsAndSplashReachesItsLayout() {
        MiApp app = ApplicationProvider.getApplicationContext();
        assertSame(app, MiApp.instance);
        assertTrue(app.appThread.isAlive());

        MiSplashActivity activity = Robolectric.buildActivity(MiSplashActivity.class).setup().get();
        assertNotNull(activity.binding);
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The first child of android.R.id.content is the view the activity passed to
        // setContentView.
        assertSame(activity.binding.getRoot(), content);
    }
}
