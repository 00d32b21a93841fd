/*
 * Callback for a billing outcome, plus a separate no-argument disconnect callback.
 */
package app.billing2;

import com.android.billingclient.api.BillingOutcome;

public interface BillingListener {
    void onBillingResult(BillingOutcome result);
    void onDisconnected();
}
