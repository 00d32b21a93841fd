package app.image;

import android.graphics.Bitmap;

import com.bumptech.glide.h_2;

import java.security.MessageDigest;

import x2.f_2;
import x2.m_2;
import z2.w_2;

/**
 * Passes the bitmap through unchanged while still giving a stable cache key.
 */
public final class NoTransformation implements m_2<Bitmap> {

    public static NoTransformation instance;
    public static final byte[] ID = "com.lanreto.live.chat.support.glide.transformations.NoTransformation".getBytes(f_2.a_5);

    /**
     * Only the ID is hashed because the class has no parameters.
     */
    @Override
    public final void a(MessageDigest messageDigest) {
        messageDigest.update(ID);
    }

    @Override
    public final w_2<Bitmap> b(h_2 context, w_2<Bitmap> resource, int width, int height) {
        return resource;
    }

    @Override
    public final boolean equals(Object o) {
        // All instances are equal, matching the constant hash code.
        return o instanceof NoTransformation;
    }

    @Override
    public final int hashCode() {
        return 635825907;
    }

}
