/*
 * Inflates the pay-error layout through data binding. It fills the four text views with the
 * failure title, the message and the two button labels, and makes both buttons close the dialog.
 */
package payerror;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.lanreto.live.chat.R;

import app.databinding.ConfirmDialogBinding3;

/**
 * Tells the user that Google Play purchases keep failing (shown once the session's failures reach
 * the server's threshold); either button closes it.
 */
public final class PayErrorDialogFragment extends DialogFragment {
    /**
     * Set in onCreateView; it is null before the view has been created.
     */
    public ConfirmDialogBinding3 binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the dialog framework adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_pay_error, container, false);
        binding.fourthText.setText(R.string.purchase_failed);
        binding.thirdText.setText(R.string.payment_unavailable);
        binding.secondText.setText(R.string.ok);
        binding.firstText.setText(R.string.cancel);
        // dismissAllowingStateLoss lets a tap close the dialog even after the host's state has
        // been saved, where a plain dismiss would throw.
        binding.secondText.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.firstText.setOnClickListener(v -> dismissAllowingStateLoss());
        return binding.getRoot();
    }
}
