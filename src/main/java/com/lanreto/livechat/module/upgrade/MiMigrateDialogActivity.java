/*
 * Shows a dialog that the user cannot cancel, asking them to move to another app. The package
 * name, link, app name, description and download URL come from intent extras set by
 * MiUpgradeIntentService.startMigrate. onCreate stores the extras and initializes MigrateViewModel
 * with the target package. onResume checks whether that package is installed and, if so, sets
 * upgradeReadyLiveData to true and asks for a migrate code. The dialog's views follow observers on
 * the view model's two LiveData fields, and the dialog is built once and then reused on later
 * resumes.
 */
package com.lanreto.livechat.module.upgrade;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.activity.MiscHelpers;

import app.databinding.LoadingBinding;
import app.store.ActionClickListener;
import app.tasks.MigrateObserver;
import app.ui.click.ClickDispatcher;
import app.upgrade.LayoutHeightAdjuster;
import app.upgrade.UpgradeStatusObserver;
import analytics.EventLogger;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.upgrade.migrate.MigrateViewModel;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.LocaleSetter;

import java.util.Locale;

public class MiMigrateDialogActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public AlertDialog dialog;
    public String targetPackage;
    public String targetUri;
    public String appName;
    public String description;
    public String downUrl;
    public MigrateViewModel viewModel;
    /** Opens the new app's download link (the migrate dialog's install button). */
    public final Installer installer = new Installer();


    @Override
    public final void attachBaseContext(Context newBase) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final Locale locale = LocaleSetter.getInstance().selectedLocale;
            super.attachBaseContext(LocaleSetter.wrapContext(newBase, locale != null ? locale : LocaleSetter.getInstance().defaultLocale));
        } else {
            super.attachBaseContext(newBase);
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        // Without an intent there are no extras to show, so the activity closes at once.
        if (intent == null) {
            finish();
            return;
        }
        final ViewModelProvider vmp = new ViewModelProvider(this);
        viewModel = vmp.get(MigrateViewModel.class);
        targetPackage = intent.getStringExtra("update_info_pkgname");
        // initialize must run before onResume reads the LiveData fields, or onResume throws "Call
        // init before".
        viewModel.initialize(this, targetPackage);
        targetUri = intent.getStringExtra("update_info_scheme");
        appName = intent.getStringExtra("update_info_appname");
        description = intent.getStringExtra("update_info_description");
        downUrl = intent.getStringExtra("update_info_down_url");
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (dialog != null && dialog.isShowing()) {
            return;
        }

        /* 目标应用已安装时通知 ViewModel */
        MigrateViewModel migrateViewModel = viewModel;
        // This holds the package name, not the target uri; it is used to check whether the
        // target app is installed.
        String scheme = targetPackage;
        Context context = migrateViewModel.context;
        String tag = DimensionUtils.TAG;

        PackageInfo packageInfo;
        try {
            // getPackageInfo throws when the package is not installed or the name is null, and the
            // catch turns that into null. Because this runs on every resume, it notices when the
            // user comes back after installing the target app.
            packageInfo = context.getPackageManager().getPackageInfo(scheme, 0);
        } catch (Exception e) {
            packageInfo = null;
        }
        if (packageInfo != null) {
            // On the first resume this value is set before the observers exist. LiveData still
            // hands its latest value to an observer added later, so the dialog receives it.
            migrateViewModel.upgradeReadyLiveData.setValue(Boolean.TRUE);
            migrateViewModel.requestMigrateCode();
        }

        // A dialog built on an earlier resume but now hidden is shown again as it is, without a
        // second set of views or observers.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            return;
        }

        final LoadingBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.migrate_dialog, null, false);
        dialogBinding.setMessage(description);
        dialogBinding.hintText.setText(getString(R.string.upgrade_progress_one, appName));
        dialogBinding.titleText.setText(getString(R.string.migrate_hint, appName));

        LiveData bind_ = viewModel.upgradeReadyLiveData;
        if (bind_ == null) {
            throw new RuntimeException("Call init before");
        }
        bind_.observe(this, new UpgradeStatusObserver(this, dialogBinding));

        bind_ = viewModel.migrateCodeLiveData;
        if (bind_ == null) {
            throw new RuntimeException("Call init before");
        }
        bind_.observe(this, new MigrateObserver(5, this, dialogBinding));

        dialogBinding.contentLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(new LayoutHeightAdjuster(dialogBinding));
        dialogBinding.rootLayout.setOnClickListener(new ActionClickListener(
                6, this, dialogBinding));
        dialogBinding.contentLayout.setOnClickListener(new ClickDispatcher(
                this, 19));

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogBinding.getRoot());
        // The dialog is not cancelable, so the back button and touches outside it do not dismiss
        // it.
        builder.setCancelable(false);
        dialog = builder.create();
        // The transparent window background leaves only the inflated layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        EventLogger.logEvent("event_upgrade_force_dialog_show");
    }

    public final class Installer {
        public void install() {
            // downUrl is the update_info_down_url extra read in onCreate.
            startActivity(MiscHelpers.viewIntent(downUrl));
        }
    }
}
