/*
 * Builds the final request for a video report from the list of mapped drafts. Each draft's
 * recipient is copied into the screenshot at the same position, so one draft for one screenshot
 * sets that screenshot's url. The screenshots are then written as JSON and sent with the target,
 * the selected reason and the note.
 */
package com.lanreto.livechat.module.dialog;

import com.google.gson.Gson;

import java.util.List;

import auth.AuthManager;
import app.model2.MessageDraft;
import io.reactivex.functions.Function;

public final class ReportRequestFunction implements Function {
    public final ReportDialog dialog;
    public final String reportText;

    public ReportRequestFunction(ReportDialog dialog, String reportText) {
        this.dialog = dialog;
        this.reportText = reportText;
    }

    @Override
    public Object apply(Object drafts) throws Exception {
        List<MessageDraft> dra = (List<MessageDraft>) drafts;

        for (int i = 0; i < dra.size(); ++i) {
            MessageDraft msgDraft = dra.get(i);
            // Drafts beyond the number of screenshots are skipped.
            if (i < dialog.screenshots.size()) {
                ReportDialog.ScreenshotItem item = dialog.screenshots.get(i);
                item.url = msgDraft.recipient;
            }
        }
        Gson gson = new Gson();
        String jsonString = gson.toJson(dialog.screenshots);
        return AuthManager.getApi().reportYou(dialog.targetJid, dialog.getSelectedIndex(), reportText, jsonString);
    }
}
