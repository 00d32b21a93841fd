/*
 * Click handler whose behaviour is fixed by an integer code at construction. Code 0, which
 * RatingDialog installs on its root view, runs no visible action. Any other code calls showPayHelp
 * with the signed-in user's jid and phone-binding labels.
 */
package com.lanreto.livechat.module.dialog;

import android.view.View;

import account.SessionManager;
import garrimex.GarriMexNotifier;
import com.lanreto.livechat.module.login.accountkit.BindPhoneActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionType;

    public ActionClickListener(int actionType) {
        this.actionType = actionType;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0: {
                int ratingFlag = RatingDialog.DEFAULT_ZERO;
                break;
            }

            default: {
                int bindFlag = BindPhoneActivity.DEFAULT_FLAG;
                GarriMexNotifier.showPayHelp(SessionManager.getSelfJid(), "phone_binding", "bind_phone");
                break;
            }
        }
    }
}
