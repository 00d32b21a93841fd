/*
 * Dialog used by BaseInvokeFragment whose back press dismisses the host fragment, which must be a
 * BaseInvokeFragment; without a host the normal back handling applies.
 */
package com.lanreto.livechat.module.billing.ui.intent;

import android.app.Dialog;
import android.content.Context;

import com.lanreto.live.chat.R;

public final class InvokeDialog extends Dialog {

    public DialogHost host;

    public InvokeDialog(Context context) {
        super(context, R.style.AppTheme_main);
    }

    @Override
    public final void onBackPressed() {
        if (host != null) {
            ((BaseInvokeFragment) host).dismissAllowingStateLoss();
        } else {
            super.onBackPressed();
        }
    }

    public interface DialogHost {
    }
}
