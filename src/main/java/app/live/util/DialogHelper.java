/*
 * Builds and shows two modal AlertDialogs from data-bound layouts: a reminder prompt and a
 * not-enough-coins prompt. Each dialog is created first and then handed to small listener objects
 * so its buttons can dismiss it. The supplied Runnable is wired to one button and runs after that
 * button has dismissed the dialog.
 */
package app.live.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.lanreto.live.chat.R;

import app.databinding.ButtonPairBinding;
import app.databinding.PromptBinding;

public final class DialogHelper {

    public static void showReminderDialog(FragmentActivity activity,final Runnable runnable) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BaseDialog);

        LayoutInflater inflater = LayoutInflater.from(activity);

        // Inflated with no parent and not attached, so the builder alone places the view.
        ButtonPairBinding binding = DataBindingUtil.inflate(inflater,  R.layout.dialog_reminder_white, null, false);

        View root = binding.getRoot();

        builder.setView(root);
        AlertDialog dialog = builder.create();

        // Here the negative button is the one that runs the callback; the positive button only
        // closes the dialog.
        ReminderDismissListener dismissListener = new ReminderDismissListener(dialog,runnable);

        binding.negativeButton.setOnClickListener(dismissListener);

        ReminderCancelListener cancelListener = new ReminderCancelListener(dialog);

        binding.positiveButton.setOnClickListener(cancelListener);

        // With cancel disabled, the back key and outside taps cannot close it, so a button press
        // is the only way out.
        dialog.setCancelable(false);

        dialog.show();
    }

    public static void showRechargeDialog(FragmentActivity activity,int neededCoins, final Runnable runnable) {

        LayoutInflater inflater = LayoutInflater.from(activity);

        PromptBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_recharge_coins, null, false);

        binding.dialogTitle.setText(R.string.not_enough_coins);
        // neededCoins both selects the plural form and fills the placeholder; for example, 1 picks
        // the singular text with the number 1 in it.
        String text = activity.getResources().
                getQuantityString(R.plurals.video_chat_recharge_dialog_desc, neededCoins, neededCoins);

        binding.messageText.setText(text);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.BaseDialog);

        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();

        RechargeDismissListener dismissListener = new RechargeDismissListener(dialog,runnable);
        binding.positiveButton.setOnClickListener(dismissListener);

        RechargeCancelListener cancelListener = new RechargeCancelListener(dialog);
        binding.negativeButton.setOnClickListener(cancelListener);

        // Only outside taps are blocked; the back key can still cancel this dialog.
        dialog.setCanceledOnTouchOutside(false);

        // BadTokenException is thrown when the activity's window is no longer valid, for example
        // while it is finishing; the dialog is then simply not shown.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
        }
    }
}
