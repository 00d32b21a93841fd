/*
 * Identity Glide transformation that hands back its input unchanged. All instances are equal and
 * share a cache key made only of ID.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.GlideContext;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

public final class NoTransformation implements Transformation<Bitmap> {

    public static NoTransformation instance;
    public static final byte[] ID = "com.lanreto.live.chat.support.glide.transformations.NoTransformation".getBytes(Key.CHARSET);

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID);
    }

    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int width, int height) {
        // Returning the same resource means no new bitmap was made, so the input stays in use.
        return resource;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof NoTransformation;
    }

    @Override
    public final int hashCode() {
        // Constant hash, consistent with every instance being equal.
        return 635825907;
    }

}
