/*
 * Builds the exit confirmation on BaseDialog. The confirm and cancel buttons are wired in the
 * constructor, on the binding that createContentView already stored in content.
 */
package userinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.ConfirmButtonsBinding;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.BaseDialog;

/**
 * Asks whether to leave the payer-information page: confirm runs the given listener, cancel
 * closes the dialog.
 */
public final class ExitDialog extends BaseDialog {
    /**
     * Must not get an initializer: field initializers run after the super constructor and would
     * overwrite the binding that createContentView set.
     */
    public ConfirmButtonsBinding content;

    public ExitDialog(Context context, View.OnClickListener confirmListener) {
        super(context);
        content.confirm.setOnClickListener(confirmListener);
        content.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    @Override
    public final View createContentView(FrameLayout root) {
        // Runs inside the base constructor, before this class's constructor body.
        content = DataBindingUtil.inflate(LayoutInflater.from(root.getContext()), R.layout.exit_fill_user_dialog, root, false);
        return content.getRoot();
    }
}
