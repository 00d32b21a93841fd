/*
 * Shows a ReportDialog for a video report, applies ReportRequestFunction to one uploaded draft,
 * and checks that the dialog's screenshots serialize to a list holding just that draft's url.
 */
package com.lanreto.livechat.module.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.model2.MessageDraft;

@RunWith(RobolectricTestRunner.class)
public class ReportRequestFunctionTest {

    @Test
    public void theReportCarriesTheUploadedScreenshotAddress() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReportDialog dialog = ReportDialog.newInstance("anchor_2001@localhost", "video", null);
        // From a call, the dialog holds one screenshot item (its picture is not needed here).
        dialog.show(activity.getSupportFragmentManager(), "ReportFragment");
        // Idling the main looper runs the pending fragment transaction, so the dialog exists
        // before apply.
        shadowOf(Looper.getMainLooper()).idle();

        // The draft's second argument is the uploaded address expected in the screenshot entry.
        new ReportRequestFunction(dialog, "spam links")
                .apply(Collections.singletonList(new MessageDraft("me@localhost", "https://files.example/shot.jpg")));

        // The same JSON that apply hands to the report service.
        assertEquals("[{\"url\":\"https://files.example/shot.jpg\"}]", new Gson().toJson(dialog.screenshots));
    }
}
