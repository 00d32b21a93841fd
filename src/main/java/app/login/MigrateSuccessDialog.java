/*
 * Non-cancelable dialog built from dialog_migrate_success. It fills migrate_success_desc with the
 * text1 and text2 arguments and calls confirmListener when its third text view is clicked. onStart
 * sizes the window to the screen width minus 30dp on each side, with a wrapped height.
 */
package app.login;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;

import app.databinding.TripleTextBinding;
import app.videocall.VideoChatDialog;

public class MigrateSuccessDialog extends VideoChatDialog {
    public TripleTextBinding binding;
    /**
     * Must be set before the view is created, since onCreateView attaches it only once.
     */
    public View.OnClickListener confirmListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogWindowStyle();
        this.binding = (TripleTextBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_migrate_success, null, false);
        // getArguments() is used without a null check, so the dialog must be given an arguments
        // bundle; a missing key passes null into the format.
        String country = getArguments().getString("text1");
        String version = getArguments().getString("text2");
        this.binding.firstText.setText(getString(R.string.migrate_success_desc, country, version));
        this.binding.thirdText.setOnClickListener(this.confirmListener);
        setCancelable(false);
        return this.binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            int kScreenWidth = UIHelper.getScreenWidth(MiApp.instance) - (DimensionUtils.dpToPx(30.0F) * 2);
            int kScreenHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(kScreenWidth, kScreenHeight);
        }
    }
}
