/*
 * Checks that a failed sticker download for a url bound to a row makes the camera activity show
 * one toast, and that destroying the activity removes its listener from MaterialCache.
 */
package com.lanreto.livechat.module.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import material.MaterialCache;

@RunWith(RobolectricTestRunner.class)
public class MiCameraActivityTest {

    @Test
    public void aFailedStickerDownloadShowsTheFailureToastUntilTheScreenCloses() throws Exception {
        // Gives Robolectric one camera to report before the activity is created.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ActivityController<MiCameraActivity> controller = Robolectric.buildActivity(MiCameraActivity.class).create();
        MiCameraActivity activity = controller.get();
        // A sticker row bound for this url, whose download cannot connect.
        String url = "http://127.0.0.1:1/sticker.zip";
        activity.downloadPositions.put(url, 0);

        MaterialCache.download(url);
        // Polls up to 100 times, 50 ms apart. Each pass idles the main looper so a failure
        // callback posted there can show its toast.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, ShadowToast.shownToastCount());

        controller.destroy();
        assertFalse(MaterialCache.listeners.contains(activity.downloadListener));
    }
}
