/*
 * Bottom sheet that shows the payment-success layout with a single action button. Dismissing it
 * finishes the host activity. Both show and dismissAllowingStateLoss tolerate
 * IllegalStateException so the sheet can still appear or close after state is saved.
 */
package payment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.facebook.login.ClickHandlers;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.utility.UIHelper;

import app.databinding.ButtonBaseBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.fragment.app.FragmentTransaction;

public class SuccessDialog extends BottomSheetDialogFragment {
    public static final int DEFAULT_STYLE;
    public ButtonBaseBinding binding;

    /**
     * An IllegalStateException from dismissing is swallowed, so a late dismissal does not crash.
     */
    @Override
    public final void dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (IllegalStateException e) {
        }

    }

    /**
     * Inflated without a parent, since the bottom sheet attaches the view to its own dialog.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ButtonBaseBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.dialog_payment_success, null, false);
        binding.actionButton.setOnClickListener(new ClickHandlers(this, 5));
        return binding.getRoot();
    }

    /**
     * Closing the sheet also closes the host activity, when UIHelper reports it usable.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (UIHelper.isValidActivity(this.getActivity())) {
            this.getActivity().finish();
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * If a normal show throws IllegalStateException, the sheet is added with
     * commitAllowingStateLoss instead, unless it is already added, so it is never added twice.
     */
    @Override
    public final void show(FragmentManager fm, String tag) {
        try {
            super.show(fm, tag);
        } catch (IllegalStateException e) {
            if (!this.isAdded()) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
            }
        }

    }

    static {
        DEFAULT_STYLE = 0;
    }
}
