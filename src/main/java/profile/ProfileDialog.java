/*
 * show puts the source into the arguments of a new Content fragment and shows it under the tag
 * ProfileDialog. Content builds an AlertDialog titled with the current user's name, and its
 * positive button starts the user edit activity.
 */
package profile;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import co.weldania.core.dao.User;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.mine.edit.MiUserEditActivity;

import auth.AuthManager;

/**
 * The signed-in user's profile in a dialog (opened from the mine tab with source "me"): shows the
 * user's name; its button opens the profile editor.
 */
public final class ProfileDialog {
    private ProfileDialog() {
    }

    public static void show(FragmentManager fragmentManager, String source) {
        Content dialog = new Content();
        Bundle arguments = new Bundle();
        // Passed as a fragment argument so it survives the fragment's recreation, which
        // constructor parameters would not.
        arguments.putString("source", source);
        dialog.setArguments(arguments);
        dialog.show(fragmentManager, "ProfileDialog");
    }

    /** The dialog itself (a fragment, so it survives configuration changes). */
    public static final class Content extends AppCompatDialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The user is read each time the dialog is built, so a recreated dialog shows the name
            // current at that moment.
            User user = AuthManager.currentUser();
            // With no signed-in user the title is an empty string rather than null.
            return new AlertDialog.Builder(requireContext())
                    .setTitle(user != null ? user.getName() : "")
                    .setPositiveButton(R.string.edit_name, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Launched through the fragment's own startActivity; the tap also
                            // closes the dialog, as AlertDialog buttons do by default.
                            startActivity(new Intent(requireContext(), MiUserEditActivity.class));
                        }
                    })
                    .create();
        }
    }
}
