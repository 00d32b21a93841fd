/*
 * Static wrappers over ContextCompat and ActivityCompat. Checks read the current grant state, and
 * requests go through either an activity or a fragment. The platform's result is passed to
 * onRequestPermissionsResult, which splits it into granted and denied lists and fans them out to
 * every receiver implementing PermissionCallback. The request code is passed along but never used
 * to filter, so every callback receiver hears every result.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Runtime permission checks and requests, and the routing of request results to the screens that
 * asked (PermissionCallback).
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    /** Hears which of the requested permissions were granted and which were denied. */
    public interface PermissionCallback {
        void onPermissionsGranted(ArrayList<String> permissions);

        void onPermissionsDenied(ArrayList<String> permissions);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static boolean hasPermission(Context context, String permission) {
        // Only PERMISSION_GRANTED counts as held; any other result reads as false.
        return checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when every permission is granted (and for none). */
    public static boolean hasPermissions(Context context, String... permissions) {
        // The first missing permission stops the scan and returns false.
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        // The platform reports the outcome to the activity's onRequestPermissionsResult under the
        // same request code.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        // Going through the fragment makes the result arrive in the fragment's own callback rather
        // than the activity's.
        fragment.requestPermissions(permissions, requestCode);
    }

    public static void requestPermission(Activity activity, int requestCode, String permission) {
        requestPermissions(activity, requestCode, permission);
    }

    public static void requestPermission(Fragment fragment, int requestCode, String permission) {
        requestPermissions(fragment, requestCode, permission);
    }

    /**
     * True when a permission is denied and the system will no longer show its request (the user
     * chose "don't ask again"). Before the first request this also reads as true.
     */
    public static boolean isPermanentlyDenied(Activity activity, String... permissions) {
        for (String permission : permissions) {
            // Granted permissions are skipped. A single denied permission that has no rationale is
            // enough to return true, even if the other permissions can still be asked for.
            if (!hasPermission(activity, permission) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Splits a request's result into granted and denied permissions and tells every receiver that
     * is a PermissionCallback (granted first, each list only when not empty).
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // The index check keeps a shorter grantResults from throwing. A permission without a
            // matching result counts as denied, e.g. three permissions with two results put the
            // third into denied.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // Receivers that are not a PermissionCallback are ignored. The same two list objects go to
        // every callback, so a callback that changes a list changes it for the next receiver.
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallback) {
                PermissionCallback callback = (PermissionCallback) receiver;
                if (!granted.isEmpty()) {
                    callback.onPermissionsGranted(granted);
                }
                if (!denied.isEmpty()) {
                    callback.onPermissionsDenied(denied);
                }
            }
        }
    }

    /**
     * Delegates unchanged to onRequestPermissionsResult.
     */
    public static void dispatchResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        onRequestPermissionsResult(requestCode, permissions, grantResults, receivers);
    }

    /**
     * Delegates unchanged to onRequestPermissionsResult.
     */
    public static void handleResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        onRequestPermissionsResult(requestCode, permissions, grantResults, receivers);
    }
}
