package com.lanreto.livechat.utility;

import android.graphics.Bitmap;

public final class BitmapLruCache extends p.f_2<String, Bitmap> {
    public BitmapLruCache(int size) {
        super(size);
    }

    @Override
    public final void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
    }

    @Override public final int sizeOf(String key, Bitmap value) {
        return (value == null) ? 0 : (value.getRowBytes() * value.getHeight());
    }
}
