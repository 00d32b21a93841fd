/*
 * Opens PermissionSettingsDialog for a list of permission names and, when a source tag is given,
 * logs a show event.
 */
package app.permission;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import analytics.EventLogger;
import params.EventParams;

public final class PermissionDialog {

    public static void show(AppCompatActivity context, ArrayList<String> permissions, String source) {
        // Copies the list before bundling, so later changes to the caller's list do not reach the
        // dialog's arguments.
        ArrayList<String> permission = new ArrayList<>(permissions);
        PermissionSettingsDialog fragment = new PermissionSettingsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("source", source);

        // The keys "source" and "permission" are the ones PermissionSettingsDialog.initViews reads
        // back.
        bundle.putStringArrayList("permission", permission);
        fragment.setArguments(bundle);

        // A failed show, for example after the activity saved its state, is swallowed, and the
        // event below is still sent.
        try {
            fragment.show(context.getSupportFragmentManager(), PermissionSettingsDialog.class.getName());
        } catch (Exception e) {
        }

        if (!TextUtils.isEmpty(source)) {
            EventParams params = EventLogger.createParams();
            androidx.appcompat.widget.EventParamHelpers.putWithSelfJid(params, "jid", "source", source);
            EventLogger.sendEvent("event_permission_dialog_show", params);
        }
    }
}
