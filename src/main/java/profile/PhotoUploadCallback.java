/*
 * Handles the face-check outcome for a new avatar. On a pass, it uploads the temporary photo file
 * while showing progress and hands the result to PhotoUploadResultCallback. On a rejection, it
 * hides loading and shows CheckFaceDialog.
 */
package profile;

import android.os.Bundle;

import com.google.android.material.textfield.ClickCommands;
import com.lanreto.livechat.utility.UIHelper;

import java.io.File;

import auth.AuthManager;
import fragment.UploadProgressUpdater;
import com.trello.rxlifecycle3.LifecycleTransformer;
import facecheck.FaceCheckListener;
import registerphoto.CheckFaceDialog;
import app.remote.ErrorForwarder;
import app.remote.NullableResultConsumer;
import app.remote.RequestHelper;

public final class PhotoUploadCallback implements FaceCheckListener {
    public final EditProfileFragment fragment;

    public PhotoUploadCallback(EditProfileFragment editProfileFragment, long j) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void onFacePassed() {
        this.fragment.hideLoading();
        System.currentTimeMillis();
        // Reads the cropped file, so tempPhotoFile must still be set when the check passes.
        String absolutePath = this.fragment.tempPhotoFile.getAbsolutePath();
        this.fragment.showLoading();
        if (UIHelper.isValidActivity(this.fragment.getActivity())) {
            // Resets the shown progress to 0 on the UI thread before the upload starts. This is
            // skipped when the activity isn't valid.
            this.fragment.getActivity().runOnUiThread(new UploadProgressUpdater(this.fragment, 0));
        }
        File file = new File(absolutePath);
        LifecycleTransformer chatContext = this.fragment.bindUntilDestroy();
        PhotoUploadResultCallback photoUploadResultCallback = new PhotoUploadResultCallback(this.fragment);
        this.fragment.addSubscription(photoUploadResultCallback);
        // uploadFile2 reports bytes through UploadProgressListener. Its result reaches
        // PhotoUploadResultCallback through NullableResultConsumer, and its errors through
        // ErrorForwarder, with the stream bound to the fragment's lifecycle.
        RequestHelper.subscribe(AuthManager.getInstance().uploadFile2(file, new UploadProgressListener(this.fragment), null), chatContext, new NullableResultConsumer(photoUploadResultCallback), new ErrorForwarder(photoUploadResultCallback));
    }

    @Override
    public final void onFaceRejected() {
        this.fragment.hideLoading();
        System.currentTimeMillis();
        CheckFaceDialog checkFaceDialog = new CheckFaceDialog();
        checkFaceDialog.setArguments(new Bundle());
        // The dialog's callback is a ClickCommands built with this object and code 12.
        checkFaceDialog.callback = new ClickCommands(this, 12);
        checkFaceDialog.show(this.fragment.getFragmentManager(), "CheckFaceDialog");
    }
}
