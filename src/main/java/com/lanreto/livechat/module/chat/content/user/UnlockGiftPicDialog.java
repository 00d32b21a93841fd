/*
 * Shows a gift prop looked up by propId, with its icon and its type next to a 16dp coin icon, and
 * wires the value button to a billing click handler. Callers must set propId and callback directly
 * on the instance before the activity is created; otherwise the dialog dismisses itself at once.
 * The title text closes the dialog, and onStart sizes the window to the screen width less 20dp on
 * each side.
 */
package com.lanreto.livechat.module.chat.content.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VPBProp;
import com.lanreto.livechat.module.billing.ui.intent.BillingClickListener;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

import app.databinding.InfoBaseBinding;

import helpers.GiftPayChecker;

import app.live.util.LiveUtils;

import gift.GiftUtils;

import app.videocall.VideoChatDialog;

public class UnlockGiftPicDialog extends VideoChatDialog {
    public String propId;
    public Runnable callback;
    public InfoBaseBinding binding;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both fields are plain instance fields, not arguments, so after the fragment is recreated
        // they are null and the dialog closes instead of showing an empty prompt.
        if (propId == null || callback == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (InfoBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_unlock_gift_pic_message, container, false);
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Drawable drawable = MiApp.instance.getResources().getDrawable(R.drawable.coin_small);
        // setCompoundDrawables uses the drawable's own bounds, so they must be set explicitly;
        // here they are a 16dp square.
        drawable.setBounds(0, 0, DimensionUtils.dpToPx(16), DimensionUtils.dpToPx(16));
        binding.subtitleText.setCompoundDrawables(drawable, null, null, null);
        VCProto$VPBProp prop = LiveUtils.findPropById(propId);
        // With no matching prop, the icon and text stay unset and no click handler is attached to
        // the value button.
        if (prop != null) {
            GiftPayChecker.loadImage(binding.iconView, GiftUtils.getIconUrl(prop));
            // The prop's numeric type is shown as text beside the coin icon.
            binding.subtitleText.setText(String.valueOf(prop.type));
            binding.footerLayout.setSelected(true);
            binding.valueText.setOnClickListener(new BillingClickListener(this, 6));
        }
        applyDialogWindowStyle();
        return binding.getRoot();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Example: on a 1080px-wide screen at density 3, 20dp is 60px, so the width is 1080 -
            // 120 = 960px; -2 is WRAP_CONTENT for the height.
            int width = UIHelper.getScreenWidth(MiApp.instance) - DimensionUtils.dpToPx(20f) * 2;
            dialog.getWindow().setLayout(width, -2);
        }
    }
}
