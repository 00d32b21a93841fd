package app.billing2;

import com.android.billingclient.api.a0_2;

public interface BillingListener {
    /**
     * Receives a billing result; onDisconnected reports a lost connection.
     */
    void onBillingResult(a0_2 result);
    void onDisconnected();
}
