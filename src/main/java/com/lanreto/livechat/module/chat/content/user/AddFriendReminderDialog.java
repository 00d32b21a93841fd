/*
 * Asks the user to confirm a friend request and shows its coin price, with the price phrase
 * coloured pink inside the footer text. The caller must set clickListener before the dialog is
 * attached; otherwise the dialog dismisses itself once its activity is created. The view is built
 * in onCreateView, and onStart then caps the window width at the screen width minus 20dp on each
 * side.
 */
package com.lanreto.livechat.module.chat.content.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

import account.SessionManager;
import app.databinding.ThreeTextItemBinding;
import app.ui.click.ClickDispatcher;
import app.videocall.VideoChatDialog;

public class AddFriendReminderDialog extends VideoChatDialog {
    public ThreeTextItemBinding binding;
    public View.OnClickListener clickListener;

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without a listener the dialog closes. Allowing state loss avoids an exception if the
        // host's state was already saved.
        if (clickListener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_friend_reminder, container, false);
        binding.titleView.setOnClickListener(new ClickDispatcher(this, 2));

        // The price falls back to 0 when no account info is loaded, and that 0 is what both
        // strings show.
        int cost = (SessionManager.getInstance().getAccountInfo()!=null)? SessionManager.getInstance().getAccountInfo().friendRequestPrice:0;
        String costTips = MiApp.instance.getResources().getString(R.string.friend_request_cost, cost);
        String desc = MiApp.instance.getResources().getString(R.string.friend_request_dialog_desc, cost);
        // The cost phrase is found inside the full description so that only that phrase is
        // coloured. For example, if costTips is found at offset 9 and is 8 characters long, the
        // span covers 9 to 17. If it is not found, the index is -1 and the text is shown
        // uncoloured.
        int index = desc.indexOf(costTips);
        SpannableString ss = new SpannableString(desc);
        if (index >= 0) {
            ss.setSpan(new ForegroundColorSpan(MiApp.instance.getResources().getColor(R.color.pink_ff3aa0)), index, index + costTips.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.footerView.setText(ss);

        binding.descView.setOnClickListener(new com.google.android.material.textfield.ClickCommands(this, 4));

        applyDialogWindowStyle();
        return binding.getRoot();
    }

    @Override
    public final void onDismiss(@NonNull final DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // 最大宽度限制
        Dialog d = getDialog();
        // getDialog or its window can be null, and in that case the default size is kept.
        if (d != null && d.getWindow() != null) {
            // Example: a 1080px wide screen at density 3 gives 1080 - 60 * 2 = 960px wide, and the
            // height wraps the content.
            int maxWidth = UIHelper.getScreenWidth(MiApp.instance) - DimensionUtils.dpToPx(20.0F) * 2;
            d.getWindow().setLayout(maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static final int defaultCode = 0;
}
