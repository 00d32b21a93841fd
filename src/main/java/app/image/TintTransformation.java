/*
 * Glide transformation that copies a bitmap at its own size and paints tintColor over the whole
 * area. Its cache key is ID plus the color, and equals compares the color.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.Key;

public final class TintTransformation extends BitmapTransformation {

    public static final byte[] ID = "com.live.videochat.support.glide.transformations.TintTransformation".getBytes(Key.CHARSET);
    public final int tintColor;

    public TintTransformation(int tintColor) {
        super();
        this.tintColor = tintColor;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID);
        // array returns all 8 allocated bytes, so the color's 4 bytes are followed by 4 zero bytes
        // in the key.
        messageDigest.update(ByteBuffer.allocate(8).putInt(tintColor).array());
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        final int width = bitmap.getWidth(), height = bitmap.getHeight();
        // Keeps the source's format, using ARGB_8888 when getConfig reports none.
        final Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap outBitmap = pool.get(width, height, config);
        // Allocates only when the pool has no fitting bitmap.
        if (outBitmap == null) {
            outBitmap = Bitmap.createBitmap(width, height, config);
        }

        final Canvas canvas = new Canvas(outBitmap);
        final Rect rect = new Rect(0, 0, width, height);
        // Source and destination share one size, so the copy is unscaled.
        canvas.drawBitmap(bitmap, null, rect, null);
        // The color's alpha sets the tint's strength: 0x80000000 darkens each pixel by about half,
        // while an opaque color hides the image.
        final ColorDrawable drawable = new ColorDrawable(tintColor);
        drawable.setBounds(rect);
        drawable.draw(canvas);

        return outBitmap;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TintTransformation && ((TintTransformation) o).tintColor == tintColor;
    }

    @Override
    public final int hashCode() {
        // Constant hash, consistent with equals.
        return -972711136;
    }

}
