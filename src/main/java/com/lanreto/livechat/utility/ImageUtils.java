/*
 * Image and asset helpers. readDefaultJson loads a bundled JSON asset as one string.
 * saveWatermarkedBitmap draws a source bitmap onto a fixed 480x640 canvas, stamps a timestamp and
 * an optional username in red bold text, and writes the result as WEBP to a path. It recycles both
 * the source and the composed bitmap, so the caller must not use the source afterwards.
 */
package com.lanreto.livechat.utility;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.lanreto.livechat.MiApp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class ImageUtils {

    public final static String readDefaultJson(MiApp app) {
        InputStream is = null;
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();

        // Lines are appended without separators, so newlines in the asset vanish, which does no
        // harm in JSON, where newlines only separate tokens. Closing the reader also closes the
        // asset stream, and any IOException yields null.
        try {
            is = app.getAssets().open("bi_default.json");
            reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));

            for (String line; (line = reader.readLine()) != null;) {
                sb.append(line);
            }

            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    public final static void saveWatermarkedBitmap(String path, Bitmap bitmap, int quality, String username) {
        final float scale = 1;
        // With scale 1 the output is always 480x640 in RGB_565, which has no alpha; a larger
        // source is cropped at the right and bottom edges.
        final Bitmap result = Bitmap.createBitmap((int) (480 * scale), (int) (640 * scale), Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(result);

        canvas.drawBitmap(bitmap, 0, 0, null);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);

        paint.setTextSize(20);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setColor(Color.RED);

        final float padding = 30;
        String format = "MM-dd-yyyy HH:mm:ss";
        long time = System.currentTimeMillis() + 19800000; // for India Time;
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.US);
        try {
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        } catch (Exception e) {
            formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        }
        String timeStr = formatter.format(new Date(time));
        // The timestamp baseline sits 600 px down, near the bottom of the 640 px canvas, and 30 px
        // from the left.
        canvas.drawText(timeStr, padding, 600, paint);

        if (!TextUtils.isEmpty(username)) {
            // The username baseline sits at y = 40, near the top.
            canvas.drawText(username, padding, padding + 10, paint);
        }

        canvas.save();
        canvas.restore();

        // The source is recycled here, after drawing, so the caller loses it even if the write
        // below fails.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        // The file is WEBP whatever extension the path carries; quality goes straight to compress.
        Bitmap.CompressFormat format1 = Bitmap.CompressFormat.WEBP;
        File file = new File(path);
        File dir = file.getParentFile();
        FileOutputStream fos = null;

        // Parent folders are created first so the FileOutputStream can be opened.
        dir.mkdirs();

        try {
            fos = new FileOutputStream(file);
            result.compress(format1, quality, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(fos);

            // The composed bitmap is freed in every case, whether or not compress succeeded.
            if (result != null && !result.isRecycled()) {
                result.recycle();
            }
        }
    }
}
