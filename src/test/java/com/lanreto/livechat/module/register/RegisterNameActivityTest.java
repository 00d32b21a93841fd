/*
 * Drives RegisterNameActivity's photo step with Robolectric, starting from the extras the age step
 * passes. Tapping the card opens a BottomSheetOptionsDialog, and its album option starts a pick
 * for result. The pick's result starts a crop for result whose output is photoFile, and the crop's
 * result starts a face check. The bitmaps written here are plain transparent squares, so the check
 * ends by showing CheckFaceDialog with avatarUrl still null and statusText2 disabled. The steps
 * share state through the activity's binding and its photoFile, avatarFile and avatarUrl fields,
 * which the test reads directly.
 */
package com.lanreto.livechat.module.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.UiSteps.clickText;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.test.core.app.ApplicationProvider;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.BottomSheetOptionsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import registerphoto.CheckFaceDialog;

/** The registration's last step: its photo, picked from the album, cropped square and face-checked. */
@RunWith(RobolectricTestRunner.class)
public class RegisterNameActivityTest {

    @Test
    public void aPickedPhotoIsCroppedSquareAndOneWithoutAFaceIsRefused() throws Exception {
        // As the age step opens it.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), RegisterNameActivity.class)
                .putExtra("gender", 1).putExtra("dateOfBirth", "1990-01-02");
        RegisterNameActivity name = Robolectric.buildActivity(RegisterNameActivity.class, intent).setup().get();
        // The gender extra is read into the gender field during setup, so it holds 1 before any
        // photo work starts.
        assertEquals(1, name.gender);
        // A 40x40 JPEG in a temp file is what the gallery hands back; its file uri becomes the
        // pick result's data.
        File picked = File.createTempFile("picked", ".jpg");
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(picked));
        // This intent matches the album option's ACTION_PICK on image content, so the package
        // manager resolves that option to an activity named gallery.Pick.
        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
        ResolveInfo galleryApp = new ResolveInfo();
        galleryApp.activityInfo = new ActivityInfo();
        galleryApp.activityInfo.packageName = "gallery";
        galleryApp.activityInfo.name = "gallery.Pick";
        shadowOf(name.getPackageManager()).addResolveInfoForIntent(gallery, galleryApp);

        name.binding.cardView.performClick();
        ShadowLooper.idleMainLooper();
        // "BottomSelectDialog" is the tag under which the activity shows the options sheet.
        BottomSheetOptionsDialog sheet = (BottomSheetOptionsDialog) name.getSupportFragmentManager().findFragmentByTag("BottomSelectDialog");
        // clickText searches the sheet window's views for the album label and clicks it; it
        // returns true only if such a view was found.
        assertTrue(clickText(sheet.getDialog().getWindow().getDecorView(), name.getString(R.string.register_upload_photo_album)));
        ShadowActivity.IntentForResult pick = shadowOf(name).getNextStartedActivityForResult();
        // The pick's request code, 16, is how the activity tells this result from the crop's
        // result.
        assertEquals(16, pick.requestCode);

        shadowOf(name).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(name).getNextStartedActivityForResult();
        // The crop's request code and aspect_x of 3 are asserted as they stand.
        assertEquals(6709, crop.requestCode);
        assertEquals(3, crop.intent.getIntExtra("aspect_x", 0));
        // The crop must write to photoFile, because that is the file the activity reads once the
        // crop result arrives.
        assertEquals(Uri.fromFile(name.photoFile), crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        // No crop activity runs, so the test writes a 30x30 JPEG into photoFile itself before
        // answering the crop request with RESULT_OK.
        Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(name.photoFile));
        shadowOf(name).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // The face check's outcome reaches the main thread asynchronously. The loop sleeps and
        // idles the looper up to 20 times, about a second, until CheckFaceDialog appears; if it
        // never does, the assertions below fail.
        for (int i = 0; i < 20 && name.getSupportFragmentManager().findFragmentByTag("CheckFaceDialog") == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // No face on it: refused before any upload, and another photo is asked for.
        assertEquals(name.photoFile, name.avatarFile);
        assertTrue(name.getSupportFragmentManager().findFragmentByTag("CheckFaceDialog") instanceof CheckFaceDialog);
        assertNull(name.avatarUrl);
        // A disabled statusText2 keeps the user from going on without an accepted photo.
        assertFalse(name.binding.statusText2.isEnabled());
    }
}
