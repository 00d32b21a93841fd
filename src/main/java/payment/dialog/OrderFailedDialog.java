/*
 * Failure dialog for order creation that cannot be cancelled. onCreateView first styles the dialog
 * window: no title, transparent background, bottom animation, and back blocked through
 * KeyListenerFactory kind 0. It then inflates the failed-order layout and wires its OK button.
 * onStart later sizes the window to the screen width less a 30dp margin on each side.
 */
package payment.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.material.textfield.ClickCommands;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.UIHelper;
import com.lanreto.livechat.utility.DimensionUtils;

import app.databinding.TextDialogBindingBase;
import app.videocall.VideoChatDialog;

public class OrderFailedDialog extends VideoChatDialog {
    public static final int DEFAULT_STYLE;

    public View.OnClickListener closeListener = null;
    public TextDialogBindingBase binding;

    /**
     * Runs from onCreateView before the inflated view reaches the dialog, because
     * Window.requestFeature must be called before content is set.
     */
    @Override
    public final void applyDialogWindowStyle() {
        if (this.getDialog() != null && this.getDialog().getWindow() != null) {
            this.getDialog().setCanceledOnTouchOutside(false);
            this.getDialog().setOnKeyListener(new KeyListenerFactory(0));
            this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            this.getDialog().getWindow().setWindowAnimations(R.style.bottomDialogAnim);
            // Clearing FLAG_SECURE allows screenshots of this dialog.
            this.getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Together with setCanceledOnTouchOutside(false) and the back-key listener, this leaves the OK
     * button as the way out.
     */
    @Override
    public final boolean isCancelable() {
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.applyDialogWindowStyle();
        this.binding = (TextDialogBindingBase) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_create_order_failed, container, false);
        this.binding.tvOk.setOnClickListener(new ClickCommands(this, 1));
        return this.binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Width is the screen minus 30dp on each side; for example, a 1080px screen at density
            // 3 gives 1080 - 90 * 2 = 900px.
            int width = UIHelper.getScreenWidth(MiApp.instance) - DimensionUtils.dpToPx(30.0F) * 2;
            // A height of -2 is WRAP_CONTENT, so the window is only as tall as the layout.
            dialog.getWindow().setLayout(width, -2);
        }

    }

    static {
        DEFAULT_STYLE = 0;
    }
}
