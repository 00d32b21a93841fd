/*
 * Opens the login screen from the clicked view's context, passing "connection_conflict" as the
 * source.
 */
package com.lanreto.livechat.module.dialog;

import android.view.View;

import com.lanreto.livechat.module.login.MiLoginActivity;

public final class LoginRedirectClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        MiLoginActivity.startFromSource(v.getContext(), "connection_conflict");
    }
}
