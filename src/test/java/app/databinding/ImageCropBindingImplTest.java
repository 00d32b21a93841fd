package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.camera.MiImageCropActivity;
import com.lanreto.livechat.utility.ImageCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class ImageCropBindingImplTest {

    @Test
    public void aCropThatCannotBeWrittenIsNotReportedAsDone() {
        MiApp app = ApplicationProvider.getApplicationContext();
        Uri output = Uri.parse("content://pictures/crop.jpg");
        // The storage is full: every write fails.
        shadowOf(app.getContentResolver()).registerOutputStream(output, new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("No space left on device");
            }
        });
        ImageCache.getInstance().cache.put("camera_bitmap_cache", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        Intent intent = new Intent(app, MiImageCropActivity.class).putExtra("extra_output_uri", output);
        MiImageCropActivity activity = Robolectric.buildActivity(MiImageCropActivity.class, intent).setup().get();

        activity.binding.confirmImage.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
