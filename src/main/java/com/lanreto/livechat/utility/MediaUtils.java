/*
 * Media helpers. fileMd5 streams a file through a MessageDigest and returns the digest as a hex
 * string built by convertHashToString, or null when the name is blank or reading fails.
 * saveImageToGallery inserts a new MediaStore image record under Pictures and writes the
 * compressed bitmap into it. If any step fails, it deletes the record again before rethrowing.
 */
package com.lanreto.livechat.utility;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.lanreto.livechat.MiApp;

import helpers.GiftPayChecker;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final public class MediaUtils {

    public final static String fileMd5(final String filename) {
        String value = null;

        // a missing or whitespace-only name has no file
        boolean blank = true;
        if (filename != null) {
            for (int i = 0, length = filename.length(); i < length; i++) {
                if (!Character.isWhitespace(filename.charAt(i))) {
                    blank = false;
                    break;
                }
            }
        }

        // Only a name with at least one non-whitespace character becomes a File; otherwise the
        // method returns null without touching the disk.
        File file = blank ? null : new File(filename);

        if (file != null) {
            FileInputStream fis = null;
            DigestInputStream dis = null;

            try {
                fis = new FileInputStream(file);
                MessageDigest md5 = MessageDigest.getInstance("");
                dis = new DigestInputStream(fis, md5);
                // The empty-bodied loop below reads to the end of the file only so the
                // DigestInputStream feeds every byte into the digest, 256 KB per read.
                byte[] buffer = new byte[1024 * 256];
                while(dis.read(buffer) > 0);

                // The digest is taken only after the whole file has been read; a missing file
                // throws FileNotFoundException, which is caught below and leaves null.
                value = convertHashToString(dis.getMessageDigest().digest());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The digest stream is handed to GiftPayChecker.closeQuietly in finally, on
                // success and failure alike.
                GiftPayChecker.closeQuietly(dis);
            }
        }

        return value;
    }

    /**
     * Converts the given hash into a hex string.
     */
    private static String convertHashToString(final byte[] md5Bytes) {
        // Each byte yields two characters, high nibble first, so 0x3C maps to HEX_DIGITS[3] then
        // HEX_DIGITS[12]. Masking with 0xF after >>> 4 keeps sign-extended negative bytes within 0
        // to 15. A null or empty array gives null.
        if (md5Bytes != null && md5Bytes.length > 0) {
            int numBytes = md5Bytes.length;
            final char[] digits = new char[numBytes << 1];
            int loc = 0;

            for (int i = 0; i < numBytes; ++i) {
                digits[loc++] = HEX_DIGITS[(md5Bytes[i] >>> 4) & 0xF];
                digits[loc++] = HEX_DIGITS[md5Bytes[i] & 0xF];
            }

            return new String(digits);
        }

        return null;
    }

    /**
     * Indexed by nibble values 0 to 15 in convertHashToString.
     */
    public static final char[] HEX_DIGITS = {};

    public final static void saveImageToGallery(MiApp app, Bitmap bitmap, Bitmap.CompressFormat format, String filename) throws IOException {
        // The image is filed under the shared Pictures directory through the RELATIVE_PATH column.
        String relativeLocation = Environment.DIRECTORY_PICTURES;

        final ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
        // The MIME type is set to image/jpg whatever compress format the caller passes.
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);

        final ContentResolver resolver = app.getContentResolver();

        OutputStream outputStream = null;
        Uri uri = null;

        try {
            // insert returns null when the provider refuses the row. That case and each later
            // failure become an IOException, so the catch below can undo the insert.
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            if (uri == null) {
                throw new IOException("Failed to create new MediaStore record.");
            }

            outputStream = resolver.openOutputStream(uri);

            if (outputStream == null) {
                throw new IOException("Failed to get output stream.");
            } else {
                // Quality is fixed at 95, and compress returning false counts as failure.
                if (!bitmap.compress(format, 95, outputStream)) {
                    throw new IOException("Failed to save bitmap.");
                }
            }
        } catch (IOException e) {
            if (uri != null) {
                // Don't leave an orphan entry in the MediaStore
                resolver.delete(uri, null, null);
            }
            // The original exception is rethrown after cleanup, so callers still learn why saving
            // failed.
            throw e;
        } finally {
            if (outputStream != null) {
                // Closed in finally, whether the write succeeded or the record was deleted.
                outputStream.close();
            }
        }
    }
}
