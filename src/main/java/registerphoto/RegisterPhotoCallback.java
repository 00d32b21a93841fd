/*
 * Reacts to the face check on the chosen registration photo. On a pass it uploads
 * activity.avatarFile, stores the returned address and loads it into the avatar image. On a
 * rejection it shows CheckFaceDialog wired back to the activity.
 */
package registerphoto;

import android.os.Bundle;
import android.widget.Toast;

import com.google.android.material.textfield.ClickCommands;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.register.RegisterNameActivity;

import app.model2.MessageDraft;
import app.remote.RequestHelper;
import auth.AuthManager;
import facecheck.FaceCheckListener;
import helpers.GiftPayChecker;

/**
 * The registration photo's face check: a passed photo (the cropped avatarFile) is uploaded and its
 * URL kept as avatarUrl; a rejected one asks for another photo from the album.
 */
public final class RegisterPhotoCallback implements FaceCheckListener {
    public final RegisterNameActivity activity;

    /** The start time is accepted but not kept. */
    public RegisterPhotoCallback(RegisterNameActivity activity, long startTime) {
        this.activity = activity;
    }

    @Override
    public final void onFacePassed() {
        // setLoading(false) runs before the upload starts; both upload callbacks call hideLoading
        // when the upload ends.
        activity.setLoading(false);
        RequestHelper.subscribe(AuthManager.getInstance().uploadFile2(activity.avatarFile, null, null), activity.bindUntilDestroy(), (MessageDraft draft) -> {
            activity.hideLoading();
            // The uploaded file's address comes back in the draft's recipient field.
            activity.avatarUrl = draft.recipient;
            // The image loads from the stored avatarUrl, so the field and the picture on screen
            // refer to the same file.
            GiftPayChecker.loadImage(activity.binding.avatarImage, activity.avatarUrl);
        }, error -> {
            activity.hideLoading();
            // A failed upload leaves avatarUrl unchanged and only shows a toast.
            Toast.makeText(activity, R.string.upload_fail, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public final void onFaceRejected() {
        activity.hideLoading();
        CheckFaceDialog checkFaceDialog = new CheckFaceDialog();
        // An empty arguments bundle is set so the fragment has arguments when it is recreated.
        checkFaceDialog.setArguments(new Bundle());
        checkFaceDialog.callback = new ClickCommands(activity, 13);
        checkFaceDialog.show(activity.getSupportFragmentManager(), "CheckFaceDialog");
    }
}
