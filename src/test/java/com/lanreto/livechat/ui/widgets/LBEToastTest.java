/*
 * Shows an LBEToast window and checks that its root view's layout parameters keep screenBrightness
 * at BRIGHTNESS_OVERRIDE_NONE, with no tolerance.
 */
package com.lanreto.livechat.ui.widgets;

import static org.junit.Assert.assertEquals;

import android.view.WindowManager;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LBEToastTest {

    @Test
    public void aShownToastWindowLeavesTheScreenBrightnessAlone() {
        LBEToast.ToastWindow window = LBEToast.ToastWindow.show(ApplicationProvider.getApplicationContext(), "Saved", 2000);

        // The cast holds because the root is added as a window, whose parameters are
        // WindowManager.LayoutParams.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.toastBinding.getRoot().getLayoutParams();
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, params.screenBrightness, 0f);
    }
}
