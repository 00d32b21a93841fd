/*
 * Checks that MediaUtils.saveImageToGallery reports a failed write by throwing IOException and
 * deletes the gallery row it inserted. A stub media store answers every insert with one fixed row
 * uri. Robolectric's resolver returns an output stream for that uri whose every write throws, so
 * compression fails after the row already exists.
 */
package com.lanreto.livechat.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.test.core.app.ApplicationProvider;

import com.lanreto.livechat.MiApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MediaUtilsTest {

    /**
     * The single row the stub insert returns; the failing stream and the expected deleted uri are
     * both keyed to it.
     */
    private static final Uri NEW_ROW = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");

    /** A media store that accepts the new row, as a device does. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every insert yields NEW_ROW and every delete reports one row; query, update and getType
         * return nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return NEW_ROW; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 1; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) { return null; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
        @Override public String getType(Uri uri) { return null; }
    }

    @Test
    public void aFailedWriteIsReportedAndLeavesNoGalleryEntry() {
        MiApp app = ApplicationProvider.getApplicationContext();
        // Registered under the media store authority so resolver calls on MediaStore uris reach
        // the stub.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreProvider());
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        resolver.registerOutputStream(NEW_ROW, new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("No space left on device");
            }
        });
        // A 4 by 4 bitmap is enough, since the first byte written already fails.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        try {
            MediaUtils.saveImageToGallery(app, bitmap, Bitmap.CompressFormat.JPEG, "1.jpg");
            fail("the failed save returned as if the image was saved");
        } catch (IOException expected) {
            // The camera preview shows "save failed" for this.
        }
        // Exactly one delete is expected, and it is of the inserted row.
        assertEquals(Collections.singletonList(NEW_ROW), resolver.getDeletedUris());
    }
}
