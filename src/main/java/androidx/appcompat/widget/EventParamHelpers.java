/*
 * The static helpers build EventParams maps and do small arithmetic. The instance, used as an
 * RxJava Function, reads only an image file's header and pairs the file with its height-to-width
 * ratio in an ActivityUtils.FileProgress.
 */
package androidx.appcompat.widget;

import android.graphics.BitmapFactory;

import java.io.File;
import java.util.Map;

import account.SessionManager;
import params.EventParams;
import ui.activity.ActivityUtils;

/**
 * The app's small static helpers (event parameters, interpolation, digit arithmetic); as an
 * io.reactivex Function it turns a loaded image file into the file with its height-to-width ratio.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class EventParamHelpers implements io.reactivex.functions.Function {

    /** Linear interpolation: the way from start to end at fraction t, added to base. */
    public static float lerp(float end, float start, float t, float base) {
        // Example: lerp(10, 2, 0.5, 2) = (10 - 2) * 0.5 + 2 = 6. Because base is added after
        // scaling, passing start as base gives ordinary interpolation.
        return (end - start) * t + base;
    }

    /** The sum of the four values. */
    public static int sum(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    /** Event parameters with two entries. */
    public static EventParams twoEntries(String key1, Object value1, String key2, Object value2) {
        EventParams params = new EventParams();
        params.put(key1, value1);
        params.put(key2, value2);
        return params;
    }

    /** Puts the signed-in user's jid under jidKey, then the value under key. */
    public static void putWithSelfJid(Map params, String jidKey, String key, Object value) {
        params.put(jidKey, SessionManager.getSelfJid());
        params.put(key, value);
    }

    @Override
    public final Object apply(Object file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding only the bounds fills outWidth and outHeight without allocating the bitmap's
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(((File) file).getAbsolutePath(), options);
        // A file that cannot be decoded leaves the width non-positive, so the ratio falls back to
        // 0 instead of dividing by zero; a 1080 x 1920 image gives about 1.78.
        float ratio = options.outWidth > 0 ? options.outHeight / (float) options.outWidth : 0f;
        return new ActivityUtils.FileProgress((File) file, ratio);
    }
}
