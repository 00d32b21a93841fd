/*
 * Handles a unit-price response by clearing the manager's loading flag, replacing the cached
 * prices on success and notifying each listener of the outcome.
 */
package account;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$UnitPrice;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$UnitPriceResponse;
import io.reactivex.functions.Consumer;

/**
 * 单位价格拉取成功回调
 */
public final class UnitPriceSuccessConsumer implements Consumer {

    public final UnitPriceManager manager;

    public UnitPriceSuccessConsumer(UnitPriceManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Object object) throws Exception {
        VCProto$UnitPriceResponse unitPriceResponse = (VCProto$UnitPriceResponse) object;
        manager.loading.set(false);
        // Only code 1 counts as success; a null response or any other code leads to onFailure.
        if (unitPriceResponse != null && unitPriceResponse.code == 1) {
            // An empty or null price list keeps the old cache but still reports success.
            if (unitPriceResponse.unitPrices != null && unitPriceResponse.unitPrices.length > 0) {
                manager.prices.clear();
                for (VCProto$UnitPrice unitPrice : unitPriceResponse.unitPrices) {
                    // If two entries share a name, the last one in the array is kept.
                    manager.prices.put(unitPrice.name, unitPrice);
                }
            }
            for (UnitPriceManager.UnitPriceListener listener : manager.listeners) {
                listener.onSuccess();
            }
        } else {
            for (UnitPriceManager.UnitPriceListener listener : manager.listeners) {
                listener.onFailure();
            }
        }
    }
}
