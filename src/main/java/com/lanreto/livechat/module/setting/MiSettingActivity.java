/*
 * Shows the settings list and handles log-out. init builds the row titles from string resources
 * and hands them to a SettingAdapter, with the activity as listener. logOut shows a reminder whose
 * confirm button runs LogoutTask. LogoutTask chains two requests: first the server sign-out, then
 * RequestHelper.logout2. Local state is cleared and the login screen opened only after the first
 * of these succeeds.
 */
package com.lanreto.livechat.module.setting;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.base.MiVideoChatActivity;
import com.lanreto.livechat.module.dialog.DismissAndRunClickListener;
import com.lanreto.livechat.module.dialog.DismissClickListener2;
import com.lanreto.livechat.module.dialog.LogoutReminderDialog;
import com.lanreto.livechat.module.login.MiLoginActivity;
import com.lanreto.livechat.module.notify.NotificationHelper;
import com.lanreto.livechat.utility.UIHelper;

import java.util.ArrayList;

import account.SessionManager;
import analytics.EventLogger;
import app.config2.ConfigurationStore;
import app.databinding.SettingBinding;
import app.remote.RequestFactory;
import app.remote.RequestHelper;
import app.remote.RequestParams;
import app.remote.ResultCallback;
import settings.SettingAdapter;
import settings.SettingListener;

/**
 * The settings list (rows in SettingItemClickListener's order: block list, contact us, privacy
 * policy, rate, about, delete account) and the log-out entry bound to the title.
 */
public class MiSettingActivity extends MiVideoChatActivity<SettingBinding> implements SettingListener {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public final void init() {
        // Gives the layout the activity so its bindings can reach methods such as logOut(View).
        binding.setActivity(this);
        // Titles are resolved once here, in the language current when the screen opens; the list
        // order is the row order.
        ArrayList<CharSequence> items = new ArrayList<>();
        items.add(getString(R.string.blocked_list));
        items.add(getString(R.string.contact_us));
        items.add(getString(R.string.privacy_policy));
        items.add(getString(R.string.rate_us));
        items.add(getString(R.string.about_us));
        items.add(getString(R.string.delete_account));
        SettingAdapter adapter = new SettingAdapter();
        adapter.listener = this;
        adapter.setItems(items);
        binding.settingList.setLayoutManager(new LinearLayoutManager(this));
        binding.settingList.setAdapter(adapter);
    }

    /**
     * Asks first: "yes" runs LogoutTask, "no" only closes the reminder.
     */
    public void logOut(View view) {
        // Logged on every tap, even when the user then declines.
        EventLogger.logEvent("event_setting_click_logout");
        LogoutReminderDialog dialog = new LogoutReminderDialog(this);
        dialog.showDialog();
        // Confirming dismisses the reminder and then runs LogoutTask; the task holds the activity,
        // not the dialog.
        dialog.binding4.fourthText.setOnClickListener(new DismissAndRunClickListener(dialog, new LogoutTask(this)));
        dialog.binding4.secondText.setOnClickListener(new DismissClickListener2(dialog));
    }

    /**
     * Signs out at the server ("signout") and from chat, clears the session and opens the login
     * screen in a new task.
     */
    public static final class LogoutTask implements Runnable {
        public final MiSettingActivity activity;

        public LogoutTask(MiSettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Shown before the first request; every path below ends by hiding it.
            activity.setLoading(false);
            RequestFactory.queueRequest(activity.bindUntilDestroy(), "signout", new RequestParams(), new ResultCallback<Object>() {
                @Override
                public void onSuccess(Object result) {
                    // Runs only after the server accepted the sign-out.
                    RequestHelper.logout2(activity.bindUntilDestroy(), new ResultCallback<Void>() {
                        @Override
                        public void onSuccess(Void v) {
                            signedOut();
                        }

                        @Override
                        public void onError(String error) {
                            // A failed chat logout still finishes the local sign-out, so a
                            // successful server sign-out is always followed by clearing local
                            // state.
                            signedOut();
                        }
                    });
                }

                @Override
                public void onError(String error) {
                    // The server sign-out failed, so nothing local is cleared and the user stays
                    // signed in, with a toast.
                    activity.hideLoading();
                    UIHelper.showToast(activity.getString(R.string.log_out_failed));
                }
            });
        }

        private void signedOut() {
            // Notifications are cancelled, the session is cleared and the login channel is reset
            // to "visitor" before the login screen starts, so it opens with no session.
            activity.hideLoading();
            NotificationHelper.cancelAll();
            SessionManager.getInstance().clearSession();
            ConfigurationStore.getInstance().putString2("login_channel", "visitor");
            MiLoginActivity.startFromSource(activity, "signout");
        }
    }
}
