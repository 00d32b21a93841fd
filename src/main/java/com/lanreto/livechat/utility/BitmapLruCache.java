/*
 * An LruCache of bitmaps keyed by string whose budget is counted in bytes, because each entry
 * weighs its pixel memory, so the constructor's size is a byte limit.
 */
package com.lanreto.livechat.utility;

import android.graphics.Bitmap;
import androidx.collection.LruCache;

public final class BitmapLruCache extends LruCache<String, Bitmap> {
    public BitmapLruCache(int size) {
        super(size);
    }

    @Override
    public final void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
    }

    /**
     * Row stride times height gives the pixel byte count: a 100x100 ARGB_8888 bitmap has 400-byte
     * rows and weighs 40,000. A null value weighs 0.
     */
    @Override public final int sizeOf(String key, Bitmap value) {
        return (value == null) ? 0 : (value.getRowBytes() * value.getHeight());
    }
}
