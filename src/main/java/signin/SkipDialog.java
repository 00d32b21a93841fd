/*
 * Reuses the retry layout to confirm a skip. newInstance stores the description resource in the
 * fragment arguments. onCreateView then puts that resource into the middle text and binds the
 * first text to retryListener and the third to cancelListener.
 */
package signin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;

import app.databinding.TripleTextAltBinding;
import app.videocall.VideoChatDialog;

/**
 * Confirms skipping a sign-in step: the text given to newInstance explains what is skipped,
 * cancelListener confirms the skip and retryListener goes back to try again.
 */
public class SkipDialog extends VideoChatDialog {
    public View.OnClickListener cancelListener;
    public View.OnClickListener retryListener;

    public static SkipDialog newInstance(int descRes) {
        SkipDialog dialog = new SkipDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("desc", descRes);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogWindowStyle();
        TripleTextAltBinding binding = (TripleTextAltBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_retry, container, false);
        Bundle bundle = getArguments();
        // A missing bundle or an id of 0 keeps the layout's own middle text; 0 is also what getInt
        // returns for an absent key. For example newInstance(0) shows the same middle text as
        // RetryDialog, which inflates the same layout.
        if (bundle != null && bundle.getInt("desc") != 0) {
            binding.secondText.setText(bundle.getInt("desc"));
        }
        binding.firstText.setOnClickListener(retryListener);
        binding.thirdText.setOnClickListener(cancelListener);
        setCancelable(false);
        return binding.getRoot();
    }
}
