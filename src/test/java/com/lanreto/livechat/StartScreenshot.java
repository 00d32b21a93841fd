/*
 * Finds the app's only launcher activity through the package manager and drives it through
 * creation and visibility under Robolectric's native graphics. It then measures, lays out and
 * draws its decor view into a bitmap and saves the bitmap as a PNG.
 */
package com.lanreto.livechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The README's start command: `mvn test -Dtest=StartScreenshot -Dscreenshot=splash.png`. Robolectric
 * creates the manifest's application (MiApp), this launches the manifest's launcher activity and
 * writes a PNG of its screen to the file named by -Dscreenshot. Skipped when -Dscreenshot is not
 * given.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartScreenshot {

    @Test
    public void writeLauncherScreen() throws Exception {
        String target = System.getProperty("screenshot");
        // assumeTrue marks the test as skipped, not failed, when the property is missing or empty.
        assumeTrue("no -Dscreenshot=FILE given", target != null && !target.isEmpty());

        Context app = ApplicationProvider.getApplicationContext();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        // Exactly one launcher entry is required; none or several fails here before anything is
        // drawn.
        assertEquals(1, launchers.size());
        // asSubclass throws a ClassCastException if the manifest's launcher class is not an
        // Activity.
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);

        Activity activity = Robolectric.buildActivity(launcher, main).setup().visible().get();
        // Runs work posted to the main looper so that layout has happened before the view's size
        // is read.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // Falls back to the configured screen in pixels when the view has no size yet: 360 by 640
        // dp at xxhdpi, which is 3x, gives 1080 by 1920.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        // Measuring with EXACTLY fixes the view to the bitmap's size whether or not it was already
        // laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));

        // Made absolute so that a relative name resolves against the working directory and has a
        // parent to create; mkdirs' result is ignored, and opening the stream fails if the folder
        // could not be made.
        File file = new File(target).getAbsoluteFile();
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress returns false when it cannot write; for PNG the quality argument has no
            // effect.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("screenshot of " + launcher.getName() + " written to " + file);
    }
}
