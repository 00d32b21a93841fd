/*
 * Empty ViewModel; UpiPayFragment obtains it but keeps no state in it.
 */
package com.lanreto.livechat.module.billing.ui.intent;

import androidx.lifecycle.ViewModel;

public final class UpiPayViewModel extends ViewModel {
}
