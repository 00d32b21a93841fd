/*
 * Error callback for a report submission, active only while the dialog's submitting flag is set.
 * It clears the flag, re-enables the submit button and shows a failure toast. It then logs the
 * failed result with the selected reason label, trimmed note, target and source, and dismisses the
 * dialog if its activity is still valid.
 */
package com.lanreto.livechat.module.dialog;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.UIHelper;

import analytics.EventLogger;
import io.reactivex.functions.Consumer;

public final class ReportFailureConsumer implements Consumer {
    public final ReportDialog dialog;

    public ReportFailureConsumer(ReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object e) throws Exception {
        if (dialog.submitting) {
            dialog.submitting = false;
            dialog.binding.labelFour.setEnabled(true);
            UIHelper.showToast(MiApp.instance.getResources().getString(R.string.report_fail));
            EventLogger.logReportDialogResult(false,dialog.reasonLabels[dialog.getSelectedIndex()],dialog.binding.editInput.getText().toString().trim(),dialog.targetJid,dialog.source);
            if (UIHelper.isValidActivity(dialog.getActivity())) {
                dialog.dismissAllowingStateLoss();
            }

        }
    }
}
