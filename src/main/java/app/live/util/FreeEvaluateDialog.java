/*
 * BaseDialog subclass whose content is an inflated layout with two clickable frames, each given a
 * listener with its own code. showDialog lets the base class show the dialog and then attaches
 * dismissListener, so that field must be set before showDialog to take effect. close dismisses
 * through the base class.
 */
package app.live.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.facebook.ClickActions;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.billing.ui.coinstore.CoinStoreClickListener;
import com.lanreto.livechat.ui.widgets.BaseDialog;

import app.databinding.FrameTextBinding;

public final class FreeEvaluateDialog extends BaseDialog {

    public DialogInterface.OnDismissListener dismissListener;

    public FrameTextBinding binding5;
    public String targetJid;
    public String source;
    public String root;

    public FreeEvaluateDialog(Context context) {
        super(context);
    }

    @Override
    public final View createContentView(FrameLayout frameLayout) {
        // Inflated against frameLayout for its layout params but not attached, because the view is
        // returned to the caller.
        binding5 = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.free_evaluate_dialog_layout, frameLayout, false);

        binding5.frameBottom.setOnClickListener(new CoinStoreClickListener(this,7));

        binding5.frameMiddle.setOnClickListener(new ClickActions(this,8));

        return binding5.getRoot();
    }

    @Override
    public final void showDialog() {
        super.showDialog();

        // The base class's dialog may be null; in that case no dismiss listener is attached.
        if (dialog != null) {
            dialog.setOnDismissListener(this.dismissListener);
        }
    }

    public final void close() {
        dismissDialog();
    }
}
