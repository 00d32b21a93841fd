/*
 * Shows the app-upgrade dialog, using the description, version code, download URL and forced flag
 * that MiUpgradeIntentService.startUpgradeDialog puts in the intent. onCreate copies the extras.
 * onResume either closes the activity when there is nothing to offer, or builds the dialog once
 * and shows it. A forced upgrade offers only the update button and cannot be cancelled. Otherwise
 * the update, ignore and cancel actions each have their own listener, and this activity is passed
 * as the UpgradeDialogCallback.
 */
package com.lanreto.livechat.module.upgrade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import analytics.EventLogger;

import app.upgrade.ForcedUpgradeClickListener;
import app.upgrade.IgnoreVersionClickListener;
import app.upgrade.UnforcedUpgradeClickListener;
import app.upgrade.UpgradeCancelListener;
import app.upgrade.UpgradeDialogCallback;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.utility.LocaleSetter;

import java.util.Locale;

public class MiUpgradeDialogActivity extends Activity implements UpgradeDialogCallback {
    public boolean isForceUpgrade;
    public String description;
    public String downUrl;
    public int versionCode;
    public AlertDialog dialog;

    @Override
    public final void attachBaseContext(Context newBase) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale locale = LocaleSetter.getInstance().selectedLocale;
            super.attachBaseContext(LocaleSetter.wrapContext(newBase, locale != null ? locale : LocaleSetter.getInstance().defaultLocale));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        isForceUpgrade = intent.getBooleanExtra("update_info_isforceupgrade", false);
        description = intent.getStringExtra("update_info_description");
        downUrl = intent.getStringExtra("update_info_down_url");
        // The value is -1 when the extra is absent, and onResume treats that like any code at or
        // below 24 and closes.
        versionCode = intent.getIntExtra("update_info_version_code", -1);
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (dialog != null && dialog.isShowing()) {
            return;
        }

        // For example, versionCode 24 or an empty description ends the activity.
        // overridePendingTransition(0, 0) removes the exit animation.
        if (TextUtils.isEmpty(description) || versionCode <= 24) {
            finish();
            overridePendingTransition(0, 0);
        } else {

            // The dialog is built only once, so on later resumes a hidden dialog is shown again
            // without being rebuilt.
            if (dialog == null) {
                View view = LayoutInflater.from(this).inflate(R.layout.upgrade_dialog_layout, null);
                TextView tvDescription = (TextView) view.findViewById(R.id.tv_description);
                tvDescription.setText(description);
                try {
                    if (isForceUpgrade) {
                        //强制升级
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setView(view);
                        // In forced mode the dialog is not cancelable and has no negative button,
                        // so the update button is its only action.
                        builder.setCancelable(false);
                        ForcedUpgradeClickListener listener = new ForcedUpgradeClickListener(this);
                        builder.setPositiveButton(R.string.upgrade_dialog_update_now, listener); //设置按钮内容, 设置按钮点击监听
                        dialog = builder.create();
                        // 5 is View.TEXT_DIRECTION_LOCALE, so the description follows the writing
                        // direction of the locale set in attachBaseContext.
                        tvDescription.setTextDirection(5);
                    } else {
                        //非强制升级
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setView(view);
                        // Because the dialog is cancelable, back or an outside touch goes to
                        // UpgradeCancelListener rather than to either button listener.
                        builder.setCancelable(true);
                        UnforcedUpgradeClickListener listener = new UnforcedUpgradeClickListener(this, this);
                        builder.setPositiveButton(R.string.upgrade_dialog_update_now, listener); //设置按钮内容, 设置按钮点击监听
                        IgnoreVersionClickListener listener2 = new IgnoreVersionClickListener(this, this);
                        builder.setNegativeButton(R.string.cancel, listener2);
                        builder.setOnCancelListener(new UpgradeCancelListener(this));
                        dialog = builder.create();
                        tvDescription.setTextDirection(5);
                    }
                } catch (Exception e) {
                }

            }

            if (dialog != null) {
                dialog.show();
                // The message view is looked up only after show, once the dialog's content is
                // installed. It can be null because the text sits in the custom view, which is why
                // it is checked.
                TextView textView = dialog.findViewById(android.R.id.message);
                if (textView != null) {
                    textView.setTextColor(getResources().getColor(R.color.black_alpha_40));
                }
                EventLogger.logEvent("event_upgrade_dialog_show");
            }
        }
    }
}
