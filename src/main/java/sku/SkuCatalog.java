/*
 * Indexes the server's SKU list from the session's main info: getSkuList builds the list, and
 * getSkuConfigs and getIabSkus index it. The merged SKU items live in skuItems, which save writes
 * out; the static load returns a fresh map and never fills that field.
 */
package sku;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$IabSku;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.utility.ResponseCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import account.SessionManager;
import purchase.UnlockType;

/**
 * The SKUs of the store. The server's configured SKUs come with the main info; the SKU items (a
 * configured SKU merged with the store's product details) are kept per placement key
 * (UnlockType.getKey) and saved as JSON in the response cache under "cache_key_bsi".
 */
public final class SkuCatalog {
    public static final String CACHE_KEY = "cache_key_bsi";

    /** Placement key to a map of product id to SkuItem. */
    public final HashMap skuItems = new HashMap();
    public final HashSet disposables = new HashSet();
    /**
     * May be null; SkuCacheListener checks for this before calling it.
     */
    public final SkuItemsListener listener;

    public SkuCatalog(SkuItemsListener listener) {
        this.listener = listener;
    }

    /** Every SKU item of every placement, keyed by product id. */
    public final HashMap getSkuItems() {
        HashMap items = new HashMap();
        // A product id present in two placements keeps the item of whichever group the HashMap
        // iterates last; null groups are skipped.
        for (Object group : skuItems.values()) {
            if (group != null) {
                items.putAll((Map) group);
            }
        }
        return items;
    }

    /** Writes the SKU items to the response cache. */
    public final void save() {
        // The whole placement map, inner maps included, becomes one JSON text, and its
        // default-charset bytes are stored under CACHE_KEY.
        ResponseCache.getInstance().saveAsync(CACHE_KEY, JSON.toJSON(skuItems).toString().getBytes());
    }

    /** The SKU items last saved, or an empty map when none were saved or they cannot be read. */
    public static HashMap load() {
        byte[] bytes = ResponseCache.getInstance().readBytes(CACHE_KEY);
        if (bytes == null || bytes.length == 0) {
            return new HashMap();
        }
        try {
            // The type reference makes the parser build Integer placement keys and SkuItem values;
            // decoding with the default charset matches getBytes in save.
            HashMap map = JSON.parseObject(new String(bytes),
                    new TypeReference<HashMap<Integer, HashMap<String, SkuItem>>>() {
                    });
            return map != null ? map : new HashMap();
        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap();
        }
    }

    public static Map getAllSkuItems() {
        return load();
    }

    /** The configured SKUs of the current main info, in the server's order. */
    public static List<VCProto$IabSku> getSkuList() {
        ArrayList<VCProto$IabSku> list = new ArrayList<>();
        VCProto$MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        if (mainInfo != null && mainInfo.iabSkus != null) {
            for (VCProto$IabSku sku : mainInfo.iabSkus) {
                // Null entries and entries without a product id are dropped, so every later map
                // key is a non-empty id; with no main info the list is empty.
                if (sku != null && !TextUtils.isEmpty(sku.productId)) {
                    list.add(sku);
                }
            }
        }
        return list;
    }

    /** The configured SKUs keyed by product id. */
    public static HashMap getSkuConfigs() {
        HashMap configs = new HashMap();
        for (VCProto$IabSku sku : getSkuList()) {
            configs.put(sku.productId, sku);
        }
        return configs;
    }

    /**
     * The configured SKUs grouped by placement: UnlockType to a map of product id to IabSku. A SKU
     * whose placement value is unknown goes to SUBSCRIBE when it is a subscription, else to
     * COINS_STORE.
     */
    public static HashMap getIabSkus() {
        HashMap groups = new HashMap();
        for (VCProto$IabSku sku : getSkuList()) {
            UnlockType type = UnlockType.fromValue(sku.responseCode);
            if (type == null) {
                // For example, a SKU for which UnlockType.fromValue gives null goes to SUBSCRIBE
                // when its type is "subs", and to COINS_STORE for any other type or a null one.
                type = "subs".equals(sku.type) ? UnlockType.SUBSCRIBE : UnlockType.COINS_STORE;
            }
            // Groups are made on first use, so only placements holding at least one SKU become
            // keys.
            Map group = (Map) groups.get(type);
            if (group == null) {
                group = new HashMap();
                groups.put(type, group);
            }
            group.put(sku.productId, sku);
        }
        return groups;
    }
}
