/*
 * Glide transformation that stretches a bitmap to a fixed targetWidth by targetHeight, ignoring
 * Glide's requested size and the source's aspect ratio. Its cache key is ID plus both sizes, and
 * equals compares both.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.Key;

public final class ResizeTransformation extends BitmapTransformation {

    public static final byte[] ID = "com.live.videochat.support.glide.transformations.ResizeTransformation".getBytes(Key.CHARSET);
    /**
     * Output size in pixels, set once per instance.
     */
    public final int targetWidth, targetHeight;

    public ResizeTransformation(int width, int height) {
        super();
        this.targetWidth = width;
        this.targetHeight = height;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID);
        // Two 4-byte ints, width then height, fill the 8 bytes.
        messageDigest.update(ByteBuffer.allocate(8).putInt(targetWidth).putInt(targetHeight).array());
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        // Keeps the source's pixel format, using ARGB_8888 when getConfig reports none.
        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap outBitmap = pool.get(targetWidth, targetHeight, config);
        Canvas canvas = new Canvas(outBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A null source rectangle means the whole bitmap, scaled into the target: 400x300 into
        // 100x100 shrinks width 4x and height 3x.
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, targetWidth, targetHeight), paint);
        return outBitmap;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ResizeTransformation && ((ResizeTransformation) o).targetWidth == targetWidth && ((ResizeTransformation) o).targetHeight == targetHeight;
    }

    @Override
    public final int hashCode() {
        // Constant hash, so equal instances share it.
        return 591056409;
    }

}
