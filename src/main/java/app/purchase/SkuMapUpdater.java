/*
 * Main-thread task that hands a prepared SKU map to the owning GooglePayChannel's callback.
 */
package app.purchase;

import java.util.HashMap;
import java.util.Map;

public final class SkuMapUpdater implements Runnable {
    public final GooglePayChannel owner;

    public final Map skuMap;

    public SkuMapUpdater(GooglePayChannel googlePayChannel, HashMap hashMap) {
        this.owner = googlePayChannel;
        this.skuMap = hashMap;
    }

    @Override
    public final void run() {
        this.owner.callback.onSkuListLoaded(skuMap);
    }
}
