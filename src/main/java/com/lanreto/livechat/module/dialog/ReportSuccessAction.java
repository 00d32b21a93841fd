/*
 * Completion callback for a report submission, active only while submitting is set. It clears the
 * flag, re-enables the submit button, shows a plain success toast and logs the successful result.
 * It then shows a second, custom toast at the top of the screen with a report icon and message.
 * Finally it dismisses the dialog if its activity is still valid.
 */
package com.lanreto.livechat.module.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

import analytics.EventLogger;
import app.databinding.AvatarNameBinding2;
import app.ui.toast.ToastFactory;
import io.reactivex.functions.Action;

public final class ReportSuccessAction implements Action {
    public final ReportDialog dialog;

    public ReportSuccessAction(ReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() throws Exception {
        if (dialog.submitting) {
            dialog.submitting = false;
            dialog.binding.labelFour.setEnabled(true);
            UIHelper.showToast(MiApp.instance.getResources().getString(R.string.report_success));
            EventLogger.logReportDialogResult(true,dialog.reasonLabels[dialog.getSelectedIndex()],dialog.binding.editInput.getText().toString().trim(),dialog.targetJid,dialog.source);
            Context context = MiApp.instance;
            String message = context.getString(R.string.app_toast_report);
            // The toast layout is inflated from the application context with no parent, so it
            // doesn't depend on the dialog's activity.
            AvatarNameBinding2 toastBinding = (AvatarNameBinding2) DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.app_toast, null));
            toastBinding.setUserName(message);
            toastBinding.avatarImage.setImageResource(R.drawable.ic_notification_report_success);
            View contentView = toastBinding.rootLayout;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
            // Sizes the content to the screen width minus 16dp; at a density of 3, for example,
            // 1080 - 48 = 1032px.
            layoutParams.width = UIHelper.getScreenWidth(MiApp.instance) - DimensionUtils.dpToPx(16);
            contentView.setLayoutParams(layoutParams);
            Toast toast = new Toast(context);
            toast.setView(toastBinding.getRoot());
            toast.setGravity(Gravity.TOP, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            ToastFactory.fixToastWindow(toast);
            toast.show();
            if (UIHelper.isValidActivity(dialog.getActivity())) {
                dialog.dismissAllowingStateLoss();
            }

        }
    }
}
