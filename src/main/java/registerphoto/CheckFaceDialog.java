/*
 * A dialog fragment with one message and one button. The button calls the click listener stored in
 * callback and passes it a null view.
 */
package registerphoto;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.lanreto.live.chat.R;

/**
 * Shown when the photo to upload shows no face: asks for another photo; the button runs the
 * callback (which picks a photo again).
 */
public class CheckFaceDialog extends AppCompatDialogFragment {
    /**
     * Set after construction and not saved with the fragment, so a dialog recreated by the system
     * has no callback and its button only closes it.
     */
    public View.OnClickListener callback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.register_upload_photo_title)
                .setPositiveButton(R.string.register_upload_photo_album, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The null check covers that recreated case.
                        if (callback != null) {
                            // Listeners used here must not rely on the view argument, since it is
                            // always null.
                            callback.onClick(null);
                        }
                    }
                })
                .create();
    }
}
