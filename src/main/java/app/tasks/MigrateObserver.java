/*
 * Serves as both a LiveData Observer and an RxJava Consumer: accept forwards to onChanged, which
 * switches on kind. Only kind 5 is handled, where target must be a LoadingBinding and the value a
 * String or null. Any other kind throws IllegalStateException.
 */
package app.tasks;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.lanreto.live.chat.R;

import app.databinding.LoadingBinding;
import io.reactivex.functions.Consumer;

/**
 * Observer shared by several screens and chosen by kind: 5 is the migrate dialog's migrate-code
 * observer (MiMigrateDialogActivity): with a code the migrate button is enabled, without one the
 * warning shows and the button stays off.
 */
public final class MigrateObserver implements Observer<Object>, Consumer<Object> {
    public final int kind;
    public final Object owner;
    public final Object target;

    public MigrateObserver(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 5: {
                LoadingBinding binding = (LoadingBinding) target;
                // TextUtils.isEmpty treats null and empty alike, so a null value counts as no
                // code.
                boolean hasCode = !TextUtils.isEmpty((String) value);
                // Hidden in both outcomes once a value arrives.
                binding.progressBar.setVisibility(View.GONE);
                binding.titleText.setVisibility(hasCode ? View.GONE : View.VISIBLE);
                binding.contentLayout.setEnabled(hasCode);
                // Example: a value of "" gives hasCode false, so the title text shows, the button
                // is disabled and gets upgrade_btn_bg_normal.
                binding.contentLayout.setBackgroundResource(hasCode ? R.drawable.upgrade_btn_bg : R.drawable.upgrade_btn_bg_normal);
                return;
            }
            default:
                throw new IllegalStateException("MigrateObserver: no observer for kind " + kind);
        }
    }

    @Override
    public void accept(Object value) {
        onChanged(value);
    }
}
