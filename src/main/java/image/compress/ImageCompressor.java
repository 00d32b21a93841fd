/*
 * Compresses one image file into a JPEG at a given output path. The constructor reads only the
 * image bounds and, for .jpg or .jpeg paths, its EXIF data. compressToFile then picks a
 * subsampling factor from those bounds, decodes the image, rotates it per the EXIF orientation and
 * writes it at JPEG quality 60. compressToFile depends on the width, height and exif values the
 * constructor sets.
 */
package image.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class ImageCompressor {

    public final String sourcePath;
    public final File output;
    public int width;
    public int height;
    public ExifInterface exif;

    public ImageCompressor(File output, String sourcePath) throws IOException {

        ArrayList formats = ImageFormats.formats;
        boolean isForceEnableExif = false;
        if (!TextUtils.isEmpty(sourcePath)) {
            // A non-empty path with no dot gives an empty extension, since lastIndexOf
            // returns -1.
            int dot = sourcePath.lastIndexOf(".");
            String substring = dot < 0 ? "" : sourcePath.substring(dot, sourcePath.length()).toLowerCase();
            // Matching uses a substring of the lowercased extension, so ".JPG" also enables EXIF
            // reading; ExifInterface may throw IOException out of the constructor.
            if (substring.contains("jpg") || substring.contains("jpeg")) {
                isForceEnableExif = true;
            }
        }
        if (isForceEnableExif) {
            exif = new ExifInterface(sourcePath);
        }
        this.output = output;
        this.sourcePath = sourcePath;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels; if the file
        // cannot be decoded, both are set to -1.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;

        BitmapFactory.decodeFile(sourcePath, options);

        width = options.outWidth;
        height = options.outHeight;
    }

    public File compressToFile() throws IOException {

        BitmapFactory.Options options = new BitmapFactory.Options();
        int inSampleSize;

        // Odd sizes are rounded up to even, so 3001x2001 becomes 3002x2002; a -1 from a failed
        // decode stays -1, since -1 % 2 is -1 in Java.
        if (width % 2 == 1) {
            width += 1;
        }
        if (height % 2 == 1) {
            height += 1;
        }

        // Sample size depends on the long side and on the aspect ratio.
        int longSide = Math.max(width, height);
        float scale = (float) Math.min(width, height) / longSide;

        // Example: 4000x3000 gives scale 0.75 and long side 4000, so inSampleSize is 2. A long
        // side of exactly 4990 fails both middle tests and falls to longSide / 1280, giving 3.
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                inSampleSize = 1;
            } else if (longSide >= 1664 && longSide < 4990) {
                inSampleSize = 2;
            } else if (longSide > 4990 && longSide < 10240) {
                inSampleSize = 4;
            } else {
                int multiple = longSide / 1280 == 0 ? 1 : longSide / 1280;
                inSampleSize = multiple;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            inSampleSize = longSide / 1280 == 0 ? 1 : longSide / 1280;
        } else {
            // For narrow images, 1000x3000 gives scale 1/3, so 3000 / 3840 rounds up to a sample
            // size of 1.
            inSampleSize = (int) Math.ceil(longSide / (1280.0 / scale));
        }

        options.inSampleSize = inSampleSize;

        Bitmap tagBitmap = BitmapFactory.decodeFile(sourcePath, options);

        // A failed decode, such as one from -1 bounds, returns null and writes nothing.
        if (tagBitmap == null) {
            return null;
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        // When orientation is normal or unknown the angle stays 0, yet a new bitmap is still
        // created whenever EXIF was read.
        if (exif != null) {
            Matrix matrix = new Matrix();
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int rotationAmount = 0;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotationAmount = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotationAmount = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotationAmount = 270;
            }

            matrix.postRotate(rotationAmount);

            tagBitmap = Bitmap.createBitmap(tagBitmap, 0, 0, tagBitmap.getWidth(), tagBitmap.getHeight(), matrix, true);
        }

        // Quality is fixed at 60 here, and the whole JPEG is buffered in memory before the output
        // file is written.
        tagBitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        tagBitmap.recycle();

        FileOutputStream fos = new FileOutputStream(output);
        fos.write(stream.toByteArray());
        fos.flush();
        fos.close();

        stream.close();

        return output;
    }
}
