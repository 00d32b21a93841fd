/*
 * Records the server's deletion status in ConfigurationStore and shows the dialog that offers to
 * cancel a pending account deletion.
 */
package accountstatus;

import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserStatusInfo;

import app.config2.ConfigurationStore;
import app.login.CancelDeletionDialog;

/**
 * The account's deletion state around sign-in: the server's user status sets
 * "apply_delete_account", which makes the next sign-in ask first whether to cancel the deletion.
 */
public final class AppConfigHelper {
    /** User status of an account whose deletion has been applied for. */
    public static final int STATUS_DELETION_APPLIED = 1;

    private AppConfigHelper() {
    }

    public static void applyUserStatus(VCProto$UserStatusInfo userStatus) {
        // A null status, or any status other than 1, stores false and clears an earlier true.
        ConfigurationStore.getInstance().putBoolean2("apply_delete_account",
                userStatus != null && userStatus.status == STATUS_DELETION_APPLIED);
    }

    public static void showCancelDeletionDialog(MiVideoChatActivity activity, CancelDeletionDialog.AccountDeletionListener listener) {
        CancelDeletionDialog dialog = new CancelDeletionDialog();
        // The dialog gets an empty argument bundle and receives its listener through the field.
        // The tag names it in the activity's fragment manager.
        dialog.setArguments(new android.os.Bundle());
        dialog.listener = listener;
        dialog.show(activity.getSupportFragmentManager(), "CancelDeletionDialog");
    }
}
