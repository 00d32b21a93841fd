/*
 * Glide transformation that shrinks a bitmap by sampleSize and then blurs it with radius,
 * returning the smaller blurred bitmap. Its disk cache key is ID plus both numbers. equals
 * compares both, and the constant hashCode agrees with it. Failures leave the blur step out.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.GlideContext;
import com.lanreto.livechat.MiApp;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import imaging.BlurUtil;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.Glide;

public final class FastBlurTransformation implements Transformation<Bitmap> {

    public static final byte[] ID = "com.lanreto.live.chat.support.glide.transformations.FastBlurTransformation".getBytes(Key.CHARSET);
    public final int radius;
    public final int sampleSize;

    public FastBlurTransformation(int radius, int sampleSize) {
        this.radius = radius;
        this.sampleSize = sampleSize;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID);
        // Eight bytes hold two 4-byte ints in order, so radius 25 with sample 3 keys differently
        // from 3 with 25.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(sampleSize).array());
    }

    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        final BitmapPool pool = Glide.get(context).getBitmapPool();
        final Bitmap bitmap = resource.get();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Shrinks only when both sides reach sampleSize: 300x200 with 4 becomes 75x50, while 2x100
        // keeps its size.
        if (width >= sampleSize && height >= sampleSize) {
            width /= sampleSize;
            height /= sampleSize;
        }
        Bitmap outBitmap = null;
        try {
            // Reuses a pooled bitmap of the exact size when one exists, otherwise allocates.
            outBitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (outBitmap == null) {
                outBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }

            final Canvas canvas = new Canvas(outBitmap);
            final float scale = 1.0F / sampleSize;
            // Scaling the canvas lets the full-size source, drawn at the origin, fill the smaller
            // output.
            canvas.scale(scale, scale);

            final Paint paint = new Paint();
            // Filtering smooths the pixels lost in downscaling.
            paint.setFlags(Paint.FILTER_BITMAP_FLAG);
            canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
            // The blurred result replaces outBitmap and is what gets wrapped below.
            outBitmap = BlurUtil.blur(outBitmap, radius);
        } catch (OutOfMemoryError ex) {
            // Running out of memory calls the app's low-memory handler instead of crashing.
            MiApp.instance.onLowMemory();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Wrapping with the pool lets Glide return the bitmap to it when released.
        return BitmapResource.obtain(outBitmap, pool);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof FastBlurTransformation
                && ((FastBlurTransformation) o).radius == radius
                && ((FastBlurTransformation) o).sampleSize == sampleSize;
    }

    @Override
    public final int hashCode() {
        return 948662741;
    }

}
