/*
 * Handles a failed unit-price fetch by clearing the manager's loading flag, then calling onFailure
 * on each registered listener.
 */
package account;

/**
 * 单位价格拉取失败回调
 */
public final class UnitPriceErrorConsumer implements io.reactivex.functions.Consumer {

    public final UnitPriceManager manager;

    public UnitPriceErrorConsumer(UnitPriceManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Object object) throws Exception {
        // The flag is cleared before notifying, so listeners already see loading as false.
        manager.loading.set(false);
        for (UnitPriceManager.UnitPriceListener listener : manager.listeners) {
            listener.onFailure();
        }
    }
}
