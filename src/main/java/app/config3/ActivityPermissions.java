/*
 * Holds permission arrays as constants. PERMISSIONS lists camera and microphone.
 * REQUIRED_PERMISSIONS, requiredPermissions and VIDEO_CALL are that same array object, and both
 * getters return it whatever context they get.
 */
package app.config3;

import android.content.Context;

/**
 * The permissions a video call needs (camera and microphone), and those the permission dialog asks
 * for together.
 */
public final class ActivityPermissions {
    public static final String[] PERMISSIONS = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
    /**
     * An alias, not a copy: writing an element through any of these names changes them all.
     */
    public static final String[] REQUIRED_PERMISSIONS = PERMISSIONS;
    public static final String[] requiredPermissions = PERMISSIONS;
    public static final String[] VIDEO_CALL = PERMISSIONS;
    /** The dialog's rows: camera, phone, location and microphone. */
    public static final String[] REQUEST_PERMISSIONS = {"android.permission.CAMERA", "android.permission.READ_PHONE_STATE",
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.RECORD_AUDIO"};

    /**
     * The context is not read. The result is the shared array, so callers must not change its
     * elements.
     */
    public static String[] getPermissions(Context context) {
        return PERMISSIONS;
    }

    public static String[] getCallPermissions(Context context) {
        return PERMISSIONS;
    }
}
