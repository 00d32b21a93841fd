/*
 * Shows a maintenance notice from anywhere in the app. The static show method starts this activity
 * in a new task and passes a title and description as extras. onCreate then gives both to a
 * MaintenanceDialog fragment as its arguments. A shared MaintenanceState flag decides whether show
 * launches anything, and onDestroy clears that flag under the state object's lock. On Android N
 * and later, the activity's base context is wrapped with the app's chosen locale.
 */
package com.lanreto.livechat.module.maintanance;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.maintenance.MaintenanceDialog;
import app.maintenance.MaintenanceState;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.LocaleSetter;

import java.util.Locale;

/**
 * Host activity for the maintenance dialog.
 */
public class MaintenanceDialogActivity extends AppCompatActivity {

    /**
     * Returns without starting anything while the shared maintenanceActive flag reads true.
     */
    public static void show(String title, String desc) {
        boolean active = MaintenanceState.getInstance().maintenanceActive.get();
        if (active) {
            return;
        }

        Intent activity = new Intent(MiApp.instance, MaintenanceDialogActivity.class);
        // NEW_TASK is required because the start goes through the application context, which has
        // no task of its own.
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
            // When no locale has been selected, the default locale wraps the context instead.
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
        setContentView(R.layout.activity_maintanance_dialog);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String desc = intent.getStringExtra("desc");

        MaintenanceDialog dialog = new MaintenanceDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("desc", desc);
        dialog.setArguments(args);

        // Any exception from showing the dialog is swallowed, so the activity can stay open with
        // no dialog on screen.
        try {
            dialog.show(this.getSupportFragmentManager(), MaintenanceDialog.class.getName());
        } catch (Exception e) {
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MaintenanceState instance = MaintenanceState.getInstance();
        // Clearing the flag lets a later show call launch the activity again.
        synchronized (instance) {
            instance.maintenanceActive.set(false);
        }
    }
}
