/*
 * Shows a notice about upcoming maintenance from anywhere in the app. The static show method
 * starts this activity in a new task with a title and description. onCreate forwards both as
 * arguments to a ComingSoonDialog fragment. The launch is gated by the comingSoonActive flag of
 * the shared MaintenanceState, which onDestroy clears under that object's lock. Before Android N
 * the base context is used unchanged; from N on it is wrapped with the selected or default locale.
 */
package com.lanreto.livechat.module.maintanance;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.maintenance.ComingSoonDialog;
import app.maintenance.MaintenanceState;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.LocaleSetter;

import java.util.Locale;

/**
 * Host activity for the upcoming maintenance dialog.
 */
public class MaintenancePrepareDialogActivity extends AppCompatActivity {

    /**
     * Nothing is started while comingSoonActive reads true.
     */
    public static void show(String title, String desc) {
        boolean active = MaintenanceState.getInstance().comingSoonActive.get();
        if (active) {
            return;
        }

        Intent activity = new Intent(MiApp.instance, MaintenancePrepareDialogActivity.class);
        // The application context has no task, so starting an activity from it needs NEW_TASK.
        activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.putExtra("title", title);
        activity.putExtra("desc", desc);
        MiApp.instance.startActivity(activity);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleSetter localeSetter = LocaleSetter.getInstance();
            Locale locale = localeSetter.selectedLocale;
            if (locale == null) {
                locale = localeSetter.defaultLocale;
            }
            super.attachBaseContext(LocaleSetter.wrapContext(newBase, locale));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintanance_prepare_dialog);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String desc = intent.getStringExtra("desc");

        ComingSoonDialog dialog = new ComingSoonDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("desc", desc);
        dialog.setArguments(args);

        // Any failure to show the dialog is swallowed, which can leave this activity visible
        // without its dialog.
        try {
            dialog.show(this.getSupportFragmentManager(), ComingSoonDialog.class.getName());
        } catch (Exception e) {
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MaintenanceState instance = MaintenanceState.getInstance();
        synchronized (instance) {
            // Resetting the flag under the lock allows the next show call to start the activity
            // again.
            instance.comingSoonActive.set(false);
        }
    }
}
