/*
 * Clickable span that opens the policy_url string resource from the login activity.
 */
package app.login;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.login.MiLoginActivity;
import com.lanreto.livechat.utility.UIHelper;

public final class PolicyLinkSpan extends ClickableSpan {
    public final MiLoginActivity activity;


    public PolicyLinkSpan(MiLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppCompatActivity miLoginActivity = activity;
        UIHelper.openUrl(miLoginActivity, miLoginActivity.getResources().getString(R.string.policy_url));
    }

    /**
     * Overrides without calling super, so ClickableSpan's link color is not applied; the text
     * keeps its paint color and only gains an underline.
     */
    @Override
    public final void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(true);
    }
}
