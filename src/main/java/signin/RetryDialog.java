/*
 * Inflates the three-text retry layout with the dialog window style applied, then binds the first
 * text to retryListener and the third to skipListener. Both listeners are read only while the view
 * is built, so assigning them later does not reach a dialog already showing.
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
 * Shown when a migration sign-in fails: retry sends the migration again, skip asks to confirm
 * giving it up. Both listeners are set by the caller before show.
 */
public class RetryDialog extends VideoChatDialog {
    public View.OnClickListener retryListener;
    public View.OnClickListener skipListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogWindowStyle();
        TripleTextAltBinding binding = (TripleTextAltBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_retry, container, false);
        binding.firstText.setOnClickListener(retryListener);
        binding.thirdText.setOnClickListener(skipListener);
        // Back presses and outside taps cannot close it, so the user must pick one of the two
        // texts.
        setCancelable(false);
        return binding.getRoot();
    }
}
