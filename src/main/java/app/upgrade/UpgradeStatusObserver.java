package app.upgrade;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.upgrade.MiMigrateDialogActivity;

import app.databinding.LoadingBinding;

/**
 * true means the download is done: install is enabled, action disabled, and install stays off if
 * the download URL is empty.
 */
public final class UpgradeStatusObserver implements Observer<Boolean> {

    public final MiMigrateDialogActivity activity;
    public final LoadingBinding binding;

    public UpgradeStatusObserver(MiMigrateDialogActivity activity, LoadingBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override public void onChanged(Boolean aBoolean) {
        binding.actionButton.setEnabled(!aBoolean);
        binding.installButton.setEnabled(aBoolean);
        binding.setLoading(aBoolean);
        if (aBoolean) {
            binding.progressView.setVisibility(View.GONE);
            binding.installButton.setBackgroundResource(R.drawable.upgrade_btn_bg);
            Drawable drawable = activity.getResources().getDrawable(R.drawable.upgrade_reminder_pop_installed);
            binding.reminderText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            LiveData downUrl = activity.viewModel.downUrl;
            // The view model's downUrl must be set up before true is posted, otherwise this
            // throws.
            if (downUrl == null) {
                throw new RuntimeException("Call init before");
            }
            if (TextUtils.isEmpty((CharSequence) downUrl.getValue())) {
                binding.warningView.setVisibility(View.VISIBLE);
                binding.installButton.setEnabled(false);
                binding.installButton.setBackgroundResource(R.drawable.upgrade_btn_bg_normal);
            }
        }
    }
}
