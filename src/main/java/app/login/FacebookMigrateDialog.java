/*
 * Non-cancelable dialog built from dialog_facebook_migrate that shows an avatar and a name taken
 * from its arguments and wires two click listeners. The caller sets confirmListener and
 * cancelListener, then shows the dialog. onStart sizes the window to the screen width minus side
 * margins.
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

import app.databinding.ProfileBaseBinding;
import app.videocall.VideoChatDialog;
import helpers.GiftPayChecker;

public class FacebookMigrateDialog extends VideoChatDialog {

    /**
     * Both listeners are read in onCreateView, so they must be assigned before the view is
     * created; later changes are not picked up.
     */
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyDialogWindowStyle();
        ProfileBaseBinding binding = (ProfileBaseBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_facebook_migrate, null, false);
        binding.container.setOnClickListener(confirmListener);
        binding.descText.setOnClickListener(cancelListener);
        Bundle bundle = getArguments();
        // Without arguments, the avatar and name views keep their inflated state.
        if (bundle != null) {
            String avatar = bundle.getString("avatar");
            GiftPayChecker.loadImage(binding.avatar, avatar);
            String name = bundle.getString("name");
            binding.countryText.setText(name);
        }
        setCancelable(false);
        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Screen width minus 30dp on each side. For example, on a 1080px screen where
            // dpToPx(30) gives 90, the width is 900px, and the height wraps the content.
            int screenWidth = UIHelper.getScreenWidth(MiApp.instance) - DimensionUtils.dpToPx(30.0F) * 2;
            int screenHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(screenWidth, screenHeight);
        }
    }
}
