/*
 * Click handler for the contact text on the blocked-account screen. It opens pay help for the
 * signed-in user's jid, tagged "block_dialog" and "block", then sends the contact-click event with
 * account parameters.
 */
package com.lanreto.livechat.module.dialog;

import android.view.View;

import account.SessionManager;
import analytics.EventLogger;
import garrimex.GarriMexNotifier;

public final class BlockContactListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        GarriMexNotifier.showPayHelp(SessionManager.getSelfJid(), "block_dialog", "block");
        EventLogger.sendEvent("event_user_account_be_frozen_click_contact_zakzak", EventLogger.buildAccountParams());
    }
}
