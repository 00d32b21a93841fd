/*
 * Shows the phone-binding screen: it reads the launch source, offsets the card below the status
 * bar, shows a free-coin reward line when the session carries a bind reward, logs whether the
 * account is bound, and fills the number area. init and onUserInfoLoaded both go through
 * showPhoneNumber, which switches the layout between the bound and the unbound state. Starting a
 * bind is routed through startPhoneBind, so the click event is logged before the base class starts
 * the flow.
 */
package com.lanreto.livechat.module.login.accountkit;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.accountkit.AccountKit;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AccountInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UserInfo;
import com.lanreto.livechat.module.dialog.ActionClickListener;
import com.lanreto.livechat.utility.UIHelper;

import java.util.concurrent.Executor;

import analytics.EventLogger;
import account.SessionManager;
import app.databinding.ChatHeaderBinding2;

import params.EventParams;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class BindPhoneActivity extends AbstractBindPhoneActivity<ChatHeaderBinding2> {

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void init() {
        if (getIntent() != null) {
            source = getIntent().getStringExtra("source");
        }

        UIHelper.fixStatusBar(binding.chatHeader);
        binding.chatHeader.setTargetName(
                getResources().getString(R.string.mine_phone_binding));

        final ViewGroup.MarginLayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) (binding.cardView.getLayoutParams());
        // The status bar height is added to the margin the layout already set, so the card keeps
        // its own spacing and also clears the bar once fixStatusBar is applied.
        layoutParams.topMargin += UIHelper.getStatusBarHeight(this);
        binding.cardView.setLayoutParams(layoutParams);

        binding.countText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线

        // Forcing left-to-right keeps a formatted number such as "+1 415-555-0100" in its written
        // order under right-to-left locales.
        binding.subtitleText.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        binding.countText.setOnClickListener(
                new ActionClickListener(1));

        // The reward row is shown only when the session, its main info and phoneBindReward are all
        // non-null; a null anywhere hides the whole group.
        if (!(SessionManager.getInstance() == null
                || SessionManager.getInstance().getMainInfo() == null
                || SessionManager.getInstance().getMainInfo().phoneBindReward == null)) {
            binding.group.setVisibility(View.VISIBLE);
            binding.timeText.setText(
                    getString(R.string.bind_reward_free_coins,
                            String.valueOf(SessionManager.getInstance().getMainInfo().phoneBindReward.freeCoins)));
        } else {
            binding.group.setVisibility(View.GONE);
        }

        final VCProto$AccountInfo accountInfo =
                SessionManager.getInstance() != null ? SessionManager.getInstance().getAccountInfo()
                        : null;
        final String countryCode =
                accountInfo != null ? accountInfo.country : null;
        // The account counts as bound when its country field is non-empty, so both null and "" log
        // the state "unbound".
        final boolean bind = !TextUtils.isEmpty(countryCode);
        final EventParams eventParams = EventLogger.createParams();
        if (bind) {
            eventParams.put("state", "bind");
        } else {
            eventParams.put("state", "unbound");
        }
        EventLogger.sendEvent("event_me_phone_bind_show", eventParams);

        // The account's country field is the value passed on, so what showPhoneNumber displays and
        // formats is that field.
        showPhoneNumber(countryCode);
    }

    public final void showPhoneNumber(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            binding.subtitleText.setVisibility(View.VISIBLE);
            try {
                // With a null default region, libphonenumber only accepts numbers written with a
                // leading "+"; others throw and fall into the catch. For example, "+14155550100"
                // becomes "+1 415-555-0100".
                final Phonenumber.PhoneNumber parsed = PhoneNumberUtil.getInstance().parse(phoneNumber, null);
                phoneNumber = PhoneNumberUtil.getInstance().format(parsed, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            } catch (NumberParseException numberParseException) {
                // an unparsable number is shown as it is
            }
            binding.extraText.setText(getString(R.string.current_bind_number));
            binding.subtitleText.setText(phoneNumber);
            // In the bound state rootLayout is hidden; the else branch shows it again, so the two
            // branches must stay symmetric.
            binding.rootLayout.setVisibility(View.GONE);
        } else {
            binding.extraText.setText(getString(R.string.not_bind_yet));
            binding.rootLayout.setVisibility(View.VISIBLE);
            // The old number is cleared as well as hidden, so a later switch back to visible
            // cannot show stale text.
            binding.subtitleText.setText(null);
            binding.subtitleText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onUserInfoLoaded(VCProto$UserInfo userInfo) {
        // A null userInfo gives a null value, which showPhoneNumber shows as the unbound state.
        final String phone = userInfo != null ? userInfo.country : null;
        showPhoneNumber(phone);
    }

    /**
     * The view argument is ignored; the method only delegates to startPhoneBind so the click is
     * logged.
     */
    public void onLoginPhone(@SuppressWarnings("UnusedParameters") View view) {
        startPhoneBind();
    }

    @Override
    public final void startPhoneBind() {
        EventLogger.sendEvent("event_me_phone_bind_click", EventLogger.createParams());
        super.startPhoneBind();
    }

    public void onLogOut(@SuppressWarnings("UnusedParameters") View view) {
        Executor executor = AccountKit.getExecutor();
        // This only logs out of Account Kit; the session and the views on this screen are not
        // changed here.
        AccountKit.logOut();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_bind_phone;
    }
}
