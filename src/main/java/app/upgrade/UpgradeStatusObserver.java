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
 * there is no migrate code yet.
 */
public final class UpgradeStatusObserver implements Observer<Boolean> {

    public final MiMigrateDialogActivity activity;
    public final LoadingBinding binding;

    public UpgradeStatusObserver(MiMigrateDialogActivity activity, LoadingBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override public void onChanged(Boolean aBoolean) {
        binding.rootLayout.setEnabled(!aBoolean);
        binding.contentLayout.setEnabled(aBoolean);
        binding.setLoading(aBoolean);
        if (aBoolean) {
            binding.secondaryProgress.setVisibility(View.GONE);
            binding.contentLayout.setBackgroundResource(R.drawable.upgrade_btn_bg);
            Drawable drawable = activity.getResources().getDrawable(R.drawable.upgrade_reminder_pop_installed);
            binding.hintText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            LiveData downUrl = activity.viewModel.migrateCodeLiveData;
            // The view model's migrate code must be set up before true is posted, otherwise this
            // throws.
            if (downUrl == null) {
                throw new RuntimeException("Call init before");
            }
            if (TextUtils.isEmpty((CharSequence) downUrl.getValue())) {
                binding.titleText.setVisibility(View.VISIBLE);
                binding.contentLayout.setEnabled(false);
                binding.contentLayout.setBackgroundResource(R.drawable.upgrade_btn_bg_normal);
            }
        }
    }
}
