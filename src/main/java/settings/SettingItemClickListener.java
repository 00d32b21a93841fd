/*
 * Handles a click on one settings row according to its position. Rows 0, 4 and 5 open a screen
 * with a slide-in transition. Row 1 logs an event and opens the contact screen. Row 2 logs an
 * event and opens the policy URL. Row 3 logs an event and opens the store page. Other positions do
 * nothing.
 */
package settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.setting.MiBlackListActivity;
import com.lanreto.livechat.module.setting.MiSettingActivity;
import com.lanreto.livechat.module.setting.about.MiAboutUsActivity;
import com.lanreto.livechat.module.setting.contact.MiContactUsActivity;
import com.lanreto.livechat.module.setting.delete.DeleteAccountActivity;
import com.lanreto.livechat.utility.UIHelper;

import analytics.EventLogger;

public final class SettingItemClickListener implements View.OnClickListener {

    public final SettingAdapter adapter;
    public final int item;

    public SettingItemClickListener(SettingAdapter adapter, int item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        SettingListener settingListener = this.adapter.listener;
        // If no listener is set on the adapter, clicks are ignored.
        if (settingListener != null) {
            // Assumes the listener is the settings activity; any other implementation throws
            // ClassCastException here.
            MiSettingActivity miSettingActivity = (MiSettingActivity) settingListener;
            // Positions are fixed indexes, so they must match the order of labels in the adapter's
            // list.
            if (this.item == 0) {
                miSettingActivity.startActivity(new Intent(miSettingActivity, MiBlackListActivity.class));
                // Called right after startActivity so that the transition applies to that launch.
                miSettingActivity.overridePendingTransition(R.anim.slide_right_in, R.anim.no_slide);
            } else if (this.item == 1) {
                EventLogger.logEvent("event_setting_click_feedback");
                int defaultValue = MiContactUsActivity.defaultValue;
                miSettingActivity.startActivity(new Intent(miSettingActivity, MiContactUsActivity.class));
                miSettingActivity.overridePendingTransition(R.anim.slide_right_in, R.anim.no_slide);
            } else if (this.item == 2) {
                EventLogger.logEvent("event_setting_privacy_policy_show");
                // Opens the URL held in a string resource instead of an in-app screen.
                UIHelper.openUrl(miSettingActivity, miSettingActivity.getString(R.string.policy_url));
            } else if (this.item == 3) {
                EventLogger.logEvent("event_setting_click_rate");
                // Uses a market-scheme URI that names the app's package.
                UIHelper.goToGpPlayStore(miSettingActivity, Uri.parse("market://details?id=com.lanreto.live.chat"));
            } else if (this.item == 4) {
                miSettingActivity.startActivity(new Intent(miSettingActivity, MiAboutUsActivity.class));
                miSettingActivity.overridePendingTransition(R.anim.slide_right_in, R.anim.no_slide);
            } else if (this.item == 5) {
                miSettingActivity.startActivity(new Intent(miSettingActivity, DeleteAccountActivity.class));
                miSettingActivity.overridePendingTransition(R.anim.slide_right_in, R.anim.no_slide);
            }
        }
    }
}
