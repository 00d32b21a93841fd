/*
 * Builds, once, the list of selectable reward options from the payment channels, and records which
 * option starts out selected.
 */
package com.lanreto.livechat.module.billing.ui.intent;

import androidx.lifecycle.ViewModel;

import app.purchase.ChannelBase;

import java.util.ArrayList;
import java.util.List;

public final class PaymentViewModel extends ViewModel {
    /**
     * Set by getItems to the first option whose selected flag is true.
     */
    public RewardOption selectedOption;
    /**
     * Null until the first getItems call; after that the built list is cached.
     */
    public ArrayList options;
    /**
     * Must be assigned before the first getItems call; later assignments don't rebuild the cached
     * list.
     */
    public List<ChannelBase> products;

    /**
     * Channels whose option is null are skipped. For example, channels holding options A, null and
     * B give the list [A, B] with A forced selected, so selectedOption becomes A. With no products
     * the list is empty and selectedOption keeps its old value.
     */
    public final List<RewardOption> getItems() {
        if (this.options == null) {
            this.options = new ArrayList();
            List<ChannelBase> list = this.products;
            if (list != null) {
                for (ChannelBase channelBase : list) {
                    RewardOption option = channelBase.option;
                    if (option != null) {
                        // The first available option starts out selected
                        if (this.options.isEmpty()) {
                            option.selected = true;
                        }
                        this.options.add(option);
                    }
                }
            }
            for (Object item : this.options) {
                RewardOption option = (RewardOption) item;
                if (option.selected) {
                    this.selectedOption = option;
                    return this.options;
                }
            }
        }
        return this.options;
    }
}
