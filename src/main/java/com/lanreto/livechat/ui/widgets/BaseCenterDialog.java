/*
 * Centered dialog fragment that inflates a fixed layout, wires two click targets and then hands
 * off to subclasses through onSetupContent. It can't be cancelled by back press or outside taps.
 * onStart sizes its window to the screen width minus a 36 dp margin on each side.
 */
package com.lanreto.livechat.ui.widgets;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

import app.databinding.ProfileStatsBinding;
import app.ui.click.ClickDispatcher;
import app.videocall.VideoChatDialog;

public class BaseCenterDialog extends VideoChatDialog {
    public static final int DEFAULT_FLAG = 0;
    public ProfileStatsBinding binding;
    public View.OnClickListener clickListener;

    @Override
    @Nullable
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        applyDialogWindowStyle();

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_base_center, null, false);
        com.google.android.material.textfield.ClickCallbacks ageListener = new com.google.android.material.textfield.ClickCallbacks(this, 15);
        ClickDispatcher genderListener = new ClickDispatcher(this, 21);
        binding.ageText.setOnClickListener(ageListener);
        binding.genderText.setOnClickListener(genderListener);
        setCancelable(false);

        // Runs after binding is assigned and both listeners are set, so overriding subclasses can
        // use binding directly.
        onSetupContent();

        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // If the dialog or its window doesn't exist yet, there is nothing to size, and the layout
        // is left as is.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        // Example: on a 1080 px wide screen where dpToPx(36) returns 108, the width is 1080 - 216
        // = 864 px.
        int dialogWidth = UIHelper.getScreenWidth(MiApp.instance) - DimensionUtils.dpToPx(36) * 2;
        int dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(dialogWidth, dialogHeight);
    }

    public void onSetupContent() {

    }
}
