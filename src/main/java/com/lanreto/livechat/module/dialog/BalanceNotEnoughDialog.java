/*
 * Shows a prompt from the balance-not-enough layout that Back and outside taps do not close, and
 * logs that it appeared. One text closes it. The other logs a paid-click event, opens the coin
 * store with "coins_insufficient" and the caller's source, then closes the prompt. After showing,
 * the window is stretched to full width with side padding.
 */
package com.lanreto.livechat.module.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreFragment;
import com.lanreto.livechat.utility.DimensionUtils;

import analytics.EventLogger;
import app.databinding.ItemStatusBinding;

public final class BalanceNotEnoughDialog {
    public static void show(Context context, String source) {
        ItemStatusBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_balance_not_enough, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).create();
        // Clears the window background so that only the inflated layout's own drawing shows around
        // the content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        binding.countText.setOnClickListener(v -> dialog.dismiss());
        binding.subtitleText.setOnClickListener(v -> {
            EventLogger.logEvent("event_chatroom_coins_insufficient_click_paid");
            CoinStoreFragment.showDialog(context, "coins_insufficient", source);
            dialog.dismiss();
        });
        dialog.show();
        // The width becomes the screen width minus 30 dp on each side, set through decor padding
        // and MATCH_PARENT, and the height wraps the content. A failure here is ignored and leaves
        // the default size, and the display event below is still logged.
        try {
            Window dialogWindow = dialog.getWindow();
            dialogWindow.getDecorView().setPadding(DimensionUtils.dpToPx(30), 0, DimensionUtils.dpToPx(30), 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        } catch (Exception exception) {
        }
        EventLogger.logEvent("event_chatroom_coins_insufficient");
    }
}
