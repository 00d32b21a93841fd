/*
 * Opens recharge help for the session's own jid, with an empty second argument and
 * "recharge_support" as the source.
 */
package payment.dialog;

import android.view.View;

import account.SessionManager;
import garrimex.GarriMexNotifier;

public final class RechargeSupportClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        String jid = SessionManager.getSelfJid();
        GarriMexNotifier.showPayHelp(jid, "", "recharge_support");
    }
}
