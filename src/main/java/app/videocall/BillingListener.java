/*
 * Recharge-result listener whose onResult only fetches the RechargeStatusNotifier singleton and
 * does nothing more with it.
 */
package app.videocall;

import com.lanreto.livechat.module.billing.util.RechargeStatusNotifier;

public final class BillingListener implements RechargeStatusNotifier.ResultListener {

	public BillingListener() {
	}

	@Override
	public final void onResult() {
		RechargeStatusNotifier.getInstance();
	}
}
