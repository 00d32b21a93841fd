/*
 * Result callback that, once resource loading succeeds, builds and shows a non-cancelable
 * full-width dialog for an activity item. It loads the entry icon with Glide, sizes the title from
 * the result's progress, sets the message text and attaches an ActivityDialogClickListener. Its
 * type matches the callback that ActivityUtils.showActivityDialog expects.
 */
package ui.activity;

import activitycenter.ActivityModel;
import entries.EntryController;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ViewTasks;
import androidx.databinding.DataBindingUtil;

import app.databinding.ButtonsBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.home.HomeActivity;
import com.bumptech.glide.Glide;

public final class ActivityDialogPresenter implements EntryController.ResultCallback {
    public final ActivityItem activityData;
    public final Context context;
    public final String message;

    public ActivityDialogPresenter(ActivityItem activityItem, HomeActivity homeActivity, String str) {
        this.activityData = activityItem;
        this.context = homeActivity;
        this.message = str;
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onSuccess(Object obj) {
        ActivityUtils.FileProgress fileProgress = (ActivityUtils.FileProgress) obj;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        ActivityModel activityModel = this.activityData;
        ButtonsBinding buttonsBinding = (ButtonsBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_activity_message, null, false);
        // Requires the activity item to have a non-null entry; a null entry throws here.
        Glide.with(this.context).load(activityModel.entry.iconUrl).into(buttonsBinding.iconView);
        // Passing a null countable and a null view skips the status-bar margin, so only the
        // dimension ratio from the progress is applied to the title view.
        ActivityUtils.applyTopInset(fileProgress, buttonsBinding.rootLayout, R.id.dialog_title, null, null);
        buttonsBinding.textView.setText(this.message);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setView(buttonsBinding.getRoot());
        AlertDialog dialog = builder.create();
        // Both the back button and touches outside are blocked, so only the close or enter buttons
        // leave the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        buttonsBinding.setClickListener(new ActivityDialogClickListener(this, dialog, this.context));
        if (dialog.getWindow() != null) {
            // Made transparent so the inflated layout's own background shows instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        try {
            Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        } catch (Exception unused) {
        }
        dialog.show();
        // Posted to run from the icon view's message queue after show.
        buttonsBinding.iconView.post(new ViewTasks(buttonsBinding, 4));
    }
}
