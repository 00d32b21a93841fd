/*
 * Data for one purchasable option shown in the payment list.
 */
package com.lanreto.livechat.module.billing.ui.intent;

public final class RewardOption {
    public int productKey;
    public boolean selected;
    public int rewardCoins;
    public String label;
    public int type;
}
