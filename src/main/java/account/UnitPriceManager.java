/*
 * Caches unit prices by function name and answers lookups from that cache. The success consumer
 * fills the cache when a fetch succeeds. The loading flag and listener set are shared with the
 * success and error consumers, which reset the flag and notify the listeners.
 */
package account;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$UnitPrice;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 单位价格管理器，缓存单位价格并提供单价查询功能
 */
public final class UnitPriceManager {

    public static UnitPriceManager instance;

    /**
     * 缓存单位价格列表
     */
    public final HashMap<String, VCProto$UnitPrice> prices = new HashMap<>();

    /**
     * 默认单位价格
     */
    public VCProto$UnitPrice defaultPrice;

    public final AtomicBoolean loading = new AtomicBoolean(false);

    public final HashSet<UnitPriceListener> listeners = new HashSet<>();

    public static UnitPriceManager getInstance() {
        if (instance == null) {
            synchronized (UnitPriceManager.class) {
                if (instance == null) {
                    instance = new UnitPriceManager();
                }
            }
        }
        return instance;
    }

    /**
     * 查询单位价格，未缓存时返回默认单位价格
     *
     * @param name 功能类型
     * @return 单位价格
     */
    public final VCProto$UnitPrice getPrice(String name) {
        VCProto$UnitPrice price = prices.get(name);
        // An unknown name gets one shared default price (value 1, count range 30 to 100), created
        // on the first miss. Its name is overwritten with the latest requested name, so a
        // reference returned earlier changes name as well.
        if (price == null) {
            if (defaultPrice == null) {
                defaultPrice = new VCProto$UnitPrice();
                defaultPrice.priceValue = 1;
                defaultPrice.minCount = 30;
                defaultPrice.maxCount = 100;
            }
            price = defaultPrice;
            price.name = name;
        }
        return price;
    }

    public interface UnitPriceListener {
        void onSuccess();

        void onFailure();
    }
}
