/*
 * Holds a single in-memory bitmap cache keyed by URL, sized to one eighth of the app's memory
 * class. getInstance is synchronized and lazily builds it from MiApp.instance.
 */
package com.lanreto.livechat.utility;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.lanreto.livechat.MiApp;

public final class ImageCache {

    public static ImageCache instance;

    public final static synchronized ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }

        return instance;
    }

    public final BitmapLruCache cache;

    public ImageCache() {
        Context context = MiApp.instance;

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int memClass = am.getMemoryClass();
        // Divides before scaling to bytes: a 256 MB memory class gives 32 * 1024 * 1024 =
        // 33,554,432, which matches the byte weights from BitmapLruCache.sizeOf.
        int maxMemory = (memClass / 8) * 1024 * 1024; // 1/8
        cache = new BitmapLruCache(maxMemory);
    }

    public final Bitmap getBitmap(String url) {
        // Returns null on a miss; a hit also moves the entry to most recently used.
        return cache.get(url);
    }
}
