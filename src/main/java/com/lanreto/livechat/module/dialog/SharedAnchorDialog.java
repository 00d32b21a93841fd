/*
 * Dialog that shows a shared user profile passed in the "EXTRA_USER" argument. onCreateView fills
 * in the name, gender selection, avatar, country and age, requests online status for the profile's
 * jid, and wires three badges to click handlers. If the arguments hold no profile, the dialog
 * closes before any of that happens. source is fixed to "share".
 */
package com.lanreto.livechat.module.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.billing.ui.intent.BillingClickListener;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.ChatTimeFormatter;

import java.util.Objects;

import account.SessionManager;
import app.callback.DispatchCallback;
import app.ui.click.ClickDispatcher;
import app.databinding.AvatarGridBinding;
import helpers.GiftPayChecker;
import app.remote.RequestHelper;
import profile.CountryNames;
import app.remote.RequestFactory;
import app.videocall.VideoChatDialog;

public class SharedAnchorDialog extends VideoChatDialog {
    public SharedAnchorDialog() {
        this.source = "share";
    }

    public final String source;
    public UserProfile userProfile;
    public String jid;
    public AvatarGridBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Objects.toString(getActivity());
        applyDialogWindowStyle();
        binding = DataBindingUtil.inflate(inflater, R.layout.shared_anchor_dialog, null, false);
        // When the arguments hold no profile, the dialog is dismissed allowing state loss, which
        // does not throw if state was already saved. The bare inflated view is then returned.
        if (getArguments() != null) {
            this.userProfile = getArguments().getParcelable("EXTRA_USER");
            if (userProfile == null) {
                dismissAllowingStateLoss();
                return binding.getRoot();
            }
            jid = userProfile.entityId;
            // Logs the share-dialog event with the target jid.
            androidx.activity.EventHelpers.sendEvent("target_jid", jid, "event_anchor_share_dialog");
        }

        binding.fourthLabel.setText(userProfile.name);
        binding.setSelectedPosition(userProfile.gender);
        GiftPayChecker.loadImage(binding.firstAvatar, userProfile.avatarUrl);
        String countryCode = userProfile.countryCode;
        // An empty or null country code falls back to DimensionUtils.getCountryCode before the
        // name is looked up.
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = DimensionUtils.getCountryCode();
        }
        String countryName = CountryNames.getCountryName(countryCode);
        binding.secondLabel.setText(countryName);
        // The status request carries a one-element array that holds this profile's jid.
        RequestHelper.subscribe(RequestFactory.multiOnlineStatus(null, new String[]{jid}, 0), null, new DispatchCallback(this, 15), new com.facebook.ExecutorStreamSteps(11));
        VCProto$MainInfoResponse main = SessionManager.getInstance().getMainInfo();
        if (main != null) {
            // Age comes from the stored server time and the birthday. A result of 0 hides the
            // label instead of showing 0, and without main info the label keeps its layout
            // visibility.
            int age = ChatTimeFormatter.calculateAge(main.serverTime, userProfile.birthday);
            if (age == 0) {
                binding.firstLabel.setVisibility(View.GONE);
            } else {
                binding.firstLabel.setVisibility(View.VISIBLE);
                binding.firstLabel.setText(String.valueOf(age));
            }
        }
        binding.firstBadge.setOnClickListener(new ClickDispatcher(this, 5));
        binding.thirdBadge.setOnClickListener(new com.google.android.material.textfield.ClickCommands(this, 6));
        binding.secondBadge.setOnClickListener(new BillingClickListener(this, 7));

        return binding.getRoot();
    }

    public static final int DEFAULT_VALUE = 0;
}
