/*
 * Represents one permission row: its title and icon resources, the permission names it covers, two
 * colors read from app resources, and a grant flag computed at construction. The flag is mutable
 * so the dialogs can update it in onResume.
 */
package app.permission;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;

import permission.PermissionHelper;

public final class ItemViewModel {
    public final int grantedColor;
    public final int accentColor;
    public final int titleRes;
    public final int iconRes;
    public final String[] permissionNames;
    public boolean granted;

    public ItemViewModel(int resId, int iconId, String[] permissions) {
        this.grantedColor = MiApp.instance.getResources().getColor(R.color.permission_granted);
        this.accentColor = MiApp.instance.getResources().getColor(R.color.colorAccent);
        this.titleRes = resId;
        this.iconRes = iconId;
        this.permissionNames = permissions;
        boolean granted = false;
        // Any exception from the check counts as not granted.
        try {
            if (PermissionHelper.hasPermissions(MiApp.instance, permissions)) {
                granted = true;
            }
        } catch (Exception ignored) {
        }
        this.granted = granted;
    }
}
