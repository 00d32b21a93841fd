/*
 * Click handler for the activity dialog's buttons. Close dismisses the dialog. Enter opens the
 * entry's target page in ActivityPageActivity, sets RequestHelper.entryFrom, marks the main entry
 * as entered and then dismisses. The presenter supplies the entry data and the context starts the
 * page.
 */
package ui.activity;

import activitycenter.ActivityModel;
import entries.EntryController;
import entries.MainEntryData;

import entrytype.EntryType;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.activities.pages.ActivityPageActivity;

import app.remote.RequestHelper;

public final class ActivityDialogClickListener implements View.OnClickListener {
    public final ActivityDialogPresenter presenter;
    public final Context context;
    public final AlertDialog dialog;

    public ActivityDialogClickListener(ActivityDialogPresenter activityDialogPresenter, AlertDialog AlertDialog, Context context) {
        this.presenter = activityDialogPresenter;
        this.dialog = AlertDialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        ActivityDialogPresenter presenter = this.presenter;
        int id = view.getId();
        // Clicks on any other view id do nothing.
        if (id == R.id.close) {
            this.dialog.dismiss();
        } else if (id == R.id.enter) {
            MainEntryData entry = presenter.activityData.entry;
            // With no entry, enter only dismisses the dialog.
            if (entry != null) {
                // The context must be an Activity, both for this cast and for startActivity.
                Activity activity = (Activity) this.context;
                String str = entry.getTarget().url;
                String str2 = entry.getTarget().title;
                Intent intent = new Intent(activity, ActivityPageActivity.class);
                intent.putExtra("target_url", str);
                // The title extra is left out when it is empty or null, so the page then gets only
                // target_url.
                if (!TextUtils.isEmpty(str2)) {
                    intent.putExtra("target_title", str2);
                }
                activity.startActivity(intent);
                EntryController activityPresenter = null;
                RequestHelper.entryFrom = 8;
                ActivityModel activityModel = RequestHelper.activityConfig;
                if (activityModel != null) {
                    // Either the activity config or its main-entry presenter may be absent; the
                    // entry is not marked in either case.
                    activityPresenter = activityModel.getPresenter(EntryType.ENTRY_TYPE_MAIN);
                }
                if (activityPresenter != null) {
                    activityPresenter.markEntered();
                }
            }
            this.dialog.dismiss();
        }
    }
}
