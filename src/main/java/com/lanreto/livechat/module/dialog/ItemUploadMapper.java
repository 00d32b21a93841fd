/*
 * Turns one report screenshot into an uploaded file. The item's bitmap is written as JPEG into a
 * new cache file, that file is uploaded, and the first draft the upload emits is returned.
 */
package com.lanreto.livechat.module.dialog;

import android.graphics.Bitmap;

import com.lanreto.livechat.MiApp;

import java.io.File;
import java.io.FileOutputStream;

import app.model2.MessageDraft;
import auth.AuthManager;
import io.reactivex.functions.Function;

/**
 * Uploads one report screenshot (written to a cache file as JPEG) and returns the upload's draft,
 * whose recipient is the file's URL.
 */
public final class ItemUploadMapper implements Function<ReportDialog.ScreenshotItem, MessageDraft> {
    @Override
    public MessageDraft apply(ReportDialog.ScreenshotItem item) throws Exception {
        File file = File.createTempFile("report_", ".jpg", MiApp.instance.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality is 90 of 100. The try-with-resources block closes the stream, so the file is
            // complete before the upload reads it.
            item.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Blocks the calling thread until the upload emits. An error from the upload is thrown out
        // of apply.
        return AuthManager.getInstance().uploadFile2(file, null, null).blockingFirst();
    }
}
