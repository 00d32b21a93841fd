/*
 * BaseDialog subclass that supplies the logout-reminder layout as its content. It keeps the
 * binding in binding4, where callers and click handlers can reach its views.
 */
package com.lanreto.livechat.module.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.TextQuadBinding;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.BaseDialog;

public final class LogoutReminderDialog extends BaseDialog {
    public TextQuadBinding binding4;
    public LogoutReminderDialog(Context context) {
        super(context);
    }

    @Override
    public final View createContentView(FrameLayout root) {
        // The root is passed only for layout parameters; the inflated view is returned unattached.
        binding4 = DataBindingUtil.inflate(LayoutInflater.from(root.getContext()), R.layout.dialog_logout_reminder,
                root, false);
        return binding4.getRoot();
    }
}
