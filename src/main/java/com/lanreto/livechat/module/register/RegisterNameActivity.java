/*
 * Collects the display name and profile photo at the end of registration. init reads the gender
 * and birth date extras, keeps next disabled until the name has non-blank text, and routes taps on
 * the two card views to pickPhoto and on next to a ClickDispatcher. onActivityResult drives the
 * photo: a picked image first gets a fresh temporary photoFile and is sent to cropping, while a
 * taken one has its rotation read and is then processed. The cropped result is copied into
 * avatarFile before the upload chain runs. photoFile is the state these steps share, so a crop
 * result is handled only while it is set.
 */
package com.lanreto.livechat.module.register;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.ui.widgets.BottomSheetOptionsDialog;
import com.lanreto.livechat.utility.UIHelper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.chat.ActionDispatcher;
import app.databinding.CardFormBinding;
import app.dispatch.MultiCallback;
import app.remote.RequestHelper;
import app.tasks.CallbackAdapter;
import app.ui.click.ClickDispatcher;
import app.upload.PhotoUploader;
import co.weldania.core.dao.User;
import di.components.DispatchingCallback;
import emitters.FileEmitterProvider;
import io.reactivex.internal.functions.Functions;
import profile.BitmapUploadConsumer;

/**
 * Last registration step: name and photo. Gender and birth date come from the earlier steps
 * ("gender", "dateOfBirth"); next (ClickDispatcher case 16) saves all of them on the user.
 * A photo is taken (17) or picked (16), cropped 3:3 (6709) into photoFile, then its thumbnail
 * is face-checked and uploaded (BitmapUploadConsumer mode 1), which fills avatarUrl.
 */
public class RegisterNameActivity extends MiVideoChatActivity<CardFormBinding> {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_FLAG = 0;
    public User user;
    public int gender;
    public String dateOfBirth;
    public String avatarUrl;
    /** The photo being taken or cropped. */
    public File photoFile;
    /** The cropped photo that is uploaded. */
    public File avatarFile;
    /** Degrees the taken photo is turned before cropping. */
    public int rotation;
    public PhotoUploader uploadTask;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_register_name;
    }

    @Override
    public final void init() {
        // Missing extras leave gender at 0 and dateOfBirth null.
        gender = getIntent().getIntExtra("gender", 0);
        dateOfBirth = getIntent().getStringExtra("dateOfBirth");
        uploadTask = new PhotoUploader();
        // Next starts disabled because the field is empty; only the text watcher below turns it
        // on.
        setNextEnabled(false);
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon follows the raw length while next follows the trimmed text, so a
                // name of only spaces, e.g. "  ", shows the icon but keeps next disabled.
                binding.iconImage.setVisibility(s.length() != 0 ? View.VISIBLE : View.INVISIBLE);
                setNextEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
        // Setting empty text fires afterTextChanged, which hides the icon and disables next again.
        binding.iconImage.setOnClickListener(v -> binding.editText.setText(""));
        binding.cardView.setOnClickListener(v -> pickPhoto());
        binding.cardContainer2.setOnClickListener(v -> pickPhoto());
        binding.statusText2.setOnClickListener(new ClickDispatcher(this, 16));
    }

    public final void setNextEnabled(boolean enabled) {
        binding.statusText2.setEnabled(enabled);
    }

    /**
     * The submit failed: next can be pressed again.
     */
    public final void onSubmitFailed() {
        hideLoading();
        // Re-enabled without rechecking the field's text.
        setNextEnabled(true);
    }

    /**
     * Album or camera, in a bottom sheet headed by the photo hint.
     */
    public final void pickPhoto() {
        View header = View.inflate(this, R.layout.header_upload_photo, null);
        ((TextView) header.findViewById(R.id.tv)).setText(R.string.register_upload_photo_title);
        BottomSheetOptionsDialog dialog = BottomSheetOptionsDialog.newInstance();
        dialog.listener = new ActionDispatcher(0, this, header);
        dialog.show(getSupportFragmentManager(), "BottomSelectDialog");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results for every request code are ignored, so photoFile keeps its
        // earlier value.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request 17 expects photoFile to already hold the taken picture; without it there is
        // nothing to process.
        if (requestCode == 17) {
            // photo taken into photoFile: turn it upright, then crop it in place
            if (photoFile == null) {
                return;
            }
            // Stored in the field before the work below is subscribed, and that work runs with
            // this activity.
            rotation = UIHelper.getPhotoDegree(photoFile.getAbsolutePath());
            // Success values are dropped, and errors go to MultiCallback with mode 5.
            RequestHelper.subscribe(new FileEmitterProvider<Object>(emitter -> new CallbackAdapter(this, 0).subscribe(new FileEmitterProvider.FileEmitter<>(emitter))),
                    Functions.emptyConsumer(), error -> new MultiCallback(this, 5).accept(error));
        } else if (requestCode == 16) {
            // picture picked: crop it into a new temporary file
            String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            // The timestamp makes the prefix differ from second to second, and createTempFile
            // always creates a new file, so repeated picks never overwrite an earlier one.
            try {
                photoFile = File.createTempFile("JPEG_" + format + "_", ".jpg", getExternalCacheDir());
            } catch (IOException e) {
                e.printStackTrace();
                // On failure photoFile is null, so the check below skips cropping and a later 6709
                // result returns early.
                photoFile = null;
            }
            if (photoFile != null && data != null) {
                // Crops the picked URI into the temporary file at a 3 by 3 aspect, that is,
                // square.
                UIHelper.cropPhoto(data.getData(), Uri.fromFile(photoFile), 3, 3, this);
            }
        } else if (requestCode == 6709) {
            if (photoFile == null) {
                return;
            }
            // avatarFile refers to the same File object, so a later pick that replaces photoFile
            // leaves the file being uploaded unchanged.
            avatarFile = photoFile;
            setLoading(false);
            // bindUntilDestroy ties the work to the activity's lifetime, and the current time is
            // handed to BitmapUploadConsumer along with mode 1.
            RequestHelper.subscribe(new FileEmitterProvider<Object>(emitter -> new DispatchingCallback(this, 2).subscribe(new FileEmitterProvider.FileEmitter<>(emitter))), bindUntilDestroy(),
                    new BitmapUploadConsumer(this, 1, System.currentTimeMillis()), error -> new MultiCallback(this, 5).accept(error));
        }
    }
}
