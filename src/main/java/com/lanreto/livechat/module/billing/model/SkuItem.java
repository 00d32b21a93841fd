/*
 * Describes one purchasable store item with coin counts, VIP durations, rewards and price. An item
 * is usually built from a server message by parse. It is then filled with store pricing and the
 * raw product JSON by mergeStoreSku. mergeCachedSku copies in values from an earlier copy of the
 * same product. For handing between components it is flattened to a Bundle by mapToBundle and
 * rebuilt by mapToSkuItem. The stored product JSON is turned back into a ProductDetails on demand
 * by getSkuDetail.
 */
package com.lanreto.livechat.module.billing.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$IabSku;
import com.lanreto.livechat.utility.EscapeProguard;

import app.billing3.SkuType;

import com.alibaba.fastjson.annotation.JSONField;

import purchase.UnlockType;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public class SkuItem implements EscapeProguard {

    @JSONField(name = "priority")
    private int priority;
    @JSONField(name = "type")
    private SkuType type;
    @JSONField(name = "productId")
    private String productId;
    @JSONField(name = "isActive")
    private boolean isActive;
    @JSONField(name = "isProbation")
    private boolean isProbation;
    @JSONField(name = "isDefaultSelect")
    private boolean isDefaultSelect;
    @JSONField(name = "subTitle")
    private String subTitle;
    @JSONField(name = "totalPrice")
    private String totalPrice;
    @JSONField(name = "unitPrice")
    private String unitPrice;
    @JSONField(name = "months")
    private int months;
    @JSONField(name = "currency")
    private String currency;
    @JSONField(name = "price")
    private String price;
    @JSONField(name = "priceMicros")
    private long priceMicros;
    @JSONField(name = "isVipRewardCoins")
    private boolean isVipRewardCoins;
    @JSONField(name = "counts")
    private int counts;
    @JSONField(name = "rewardCounts")
    private int rewardCounts;
    @JSONField(name = "firstRewardCoins")
    private int firstRewardCoins;
    @JSONField(name = "dayRewardCoins")
    private int dayRewardCoins;
    @JSONField(name = "rewardDays")
    private int rewardDays;
    @JSONField(name = "subPeriod")
    private int subPeriod;
    @JSONField(name = "days")
    private int days;
    @JSONField(name = "probationDays")
    private int probationDays;
    @JSONField(name = "rewardVipDays")
    private int rewardVipDays;
    @JSONField(name = "rewardVipMonths")
    private int rewardVipMonths;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "discount")
    private float discount;
    /**
     * Serialized under the name "isSelected" and set from the server message in parse; it is read
     * through selected(), not isSelected().
     */
    @JSONField(name = "isSelected")
    private boolean selected;
    /**
     * Kept out of serialization and driven only by setSelected and isSelected, apart from the
     * server-provided selected flag above.
     */
    @JSONField(serialize = false)
    private boolean isSelected;
    /**
     * Raw store product JSON, written by mergeStoreSku and carried across by mergeCachedSku, so
     * getSkuDetail can rebuild a ProductDetails later.
     */
    private String skuDetailJson = null;
    @JSONField(serialize = false)
    private Purchase purchase;

    /**
     * Marked transient and defaults to COINS_STORE until setSkuPlacement is called.
     */
    private transient UnlockType skuPlacement = UnlockType.COINS_STORE;
    /**
     * Compared with UnlockType.SUBSCRIBE's value in isVipItem and carried through the Bundle under
     * "PlacementType".
     */
    private int placementType;

    @JSONField(name = "logPurchasediscount")
    private float logPurchasediscount;

    /**
     * Returns true when the item grants at least 1200 months (100 years) of VIP, by id, months or
     * reward months, and grants no coins. For example, months 1200 with counts 0 is true, while
     * months 1200 with counts 500 is false. A null item is false.
     */
    public static boolean isVipForever(SkuItem skuItem) {
        return skuItem != null
                && (TextUtils.equals(skuItem.getProductId(), "vip_forever") || skuItem.months >= 100 * 12 || skuItem.rewardVipMonths >= 100 * 12)
                && skuItem.counts == 0;
    }

    /**
     * Copies only the purchase-related fields. The keys must match those read in mapToSkuItem, and
     * skuItem must be non-null because its fields are read directly.
     */
    public static Bundle mapToBundle(SkuItem skuItem) {
        Bundle b = new Bundle();
        b.putInt("count", skuItem.counts);
        b.putInt("reward_count", skuItem.rewardCounts);
        b.putString("price", skuItem.price);
        b.putString("currency", skuItem.currency);
        b.putString("sku", skuItem.productId);
        b.putFloat("extra_log_discount", skuItem.logPurchasediscount);
        b.putLong("priceMicros", skuItem.priceMicros);
        b.putSerializable("TYPE", skuItem.type);
        b.putInt("month", skuItem.months);
        b.putInt("days", skuItem.days);
        b.putInt("PlacementType", skuItem.placementType);
        return b;
    }

    /**
     * Missing keys come back as 0 for numbers and null for strings and type. Fields that
     * mapToBundle does not write, such as title or skuDetailJson, keep their defaults.
     */
    public static SkuItem mapToSkuItem(Bundle b) {
        SkuItem skuItem = new SkuItem();
        skuItem.counts = b.getInt("count");
        skuItem.rewardCounts = b.getInt("reward_count");
        skuItem.productId = b.getString("sku");
        skuItem.price = b.getString("price");
        skuItem.currency = b.getString("currency");
        skuItem.logPurchasediscount = b.getFloat("extra_log_discount");
        skuItem.type = (SkuType) b.getSerializable("TYPE");
        skuItem.priceMicros = b.getLong("priceMicros");
        skuItem.months = b.getInt("month");
        skuItem.days = b.getInt("days");
        skuItem.placementType = b.getInt("PlacementType");
        return skuItem;
    }

    /**
     * The type string is upper-cased with Locale.US so the result does not depend on the device
     * locale. A value with no matching SkuType makes valueOf throw, and that exception is not
     * caught here.
     */
    public static SkuItem parse(VCProto$IabSku item) {
        final SkuItem skuItem = new SkuItem();
        skuItem.setType(SkuType.valueOf(item.type.toUpperCase(Locale.US)));
        skuItem.setPriority(item.priority);
        skuItem.setProductId(item.productId);
        skuItem.setActive(item.active);
        skuItem.setCounts(item.counts);
        skuItem.setDiscount(item.discount);
        skuItem.setRewardCounts(item.rewardCounts);
        skuItem.setMonths(item.months);
        skuItem.setRewardVipDays(item.rewardVipDays);
        skuItem.setRewardVipMonths(item.rewardVipMonths);
        skuItem.setTitle(item.title);
        skuItem.setLogPurchasediscount(item.logPurchaseDiscount);
        skuItem.setProbation(item.probation);
        skuItem.setProbationDays(item.probationDays);
        skuItem.setDays(item.days);
        skuItem.selected = item.selected;
        skuItem.setVipRewardCoins(item.vipRewardCoins);
        skuItem.setFirstRewardCoins(item.firstRewardCoins);
        skuItem.setDayRewardCoins(item.dayRewardCoins);
        skuItem.setRewardDays(item.rewardDays);

        if (!TextUtils.isEmpty(item.price)) {
            try {
                // Converts the decimal price to micros, truncating toward zero: "4.99" gives
                // 4990000. An unparsable price leaves priceMicros at 0.
                skuItem.setPriceMicros((long) (Double.parseDouble(item.price) * 1000000));
            } catch (Exception ex) {
            }
        }
        // The display price gets the currency symbol prefixed, for example "USD" and "4.99" become
        // "$4.99" in a US default locale. An unknown currency code throws inside the try, so the
        // raw price string is kept. The currency field always stores the raw code.
        String price = item.price;
        try {
            if (!TextUtils.isEmpty(item.currency)) {
                Currency curr = Currency.getInstance(item.currency);
                if (curr != null) {
                    price = curr.getSymbol() + item.price;
                }
            }
        } catch (Throwable ignore) {
        }
        skuItem.setCurrency(item.currency);
        skuItem.setPrice(price);
        return skuItem;
    }

    private void setSkuDetailJson(String skuDetailJson) {
        this.skuDetailJson = skuDetailJson;
    }

    public int getCounts() {
        return counts;
    }

    public String getCurrency() {
        return currency;
    }

    public int getDayRewardCoins() {
        return dayRewardCoins;
    }

    public int getDays() {
        return days;
    }

    public float getDiscount() {
        return discount;
    }

    public int getFirstRewardCoins() {
        return firstRewardCoins;
    }

    /**
     * Falls back to 1.0 when the discount is unset, zero or negative, so a caller multiplying by
     * it gets an unchanged amount.
     */
    public float getLogPurchasediscount() {
        if (logPurchasediscount > 0) {
            return logPurchasediscount;
        }
        return 1.0f;
    }

    public int getMonths() {
        return months;
    }

    public int getPlacementType() {
        return placementType;
    }

    public String getPrice() {
        return price;
    }

    public long getPriceMicros() {
        return priceMicros;
    }

    public int getPriority() {
        return priority;
    }

    public int getProbationDays() {
        return probationDays;
    }

    public String getProductId() {
        return productId;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public int getRewardCounts() {
        return rewardCounts;
    }

    public int getRewardDays() {
        return rewardDays;
    }

    public int getRewardVipDays() {
        return rewardVipDays;
    }

    public int getRewardVipMonths() {
        return rewardVipMonths;
    }

    /**
     * Rebuilds a ProductDetails from the stored JSON through its non-public String constructor.
     * Any failure, such as missing or invalid JSON, is printed and null is returned, so callers
     * must handle null.
     */
    public ProductDetails getSkuDetail() {
        ProductDetails obj = null;
        String json = skuDetailJson;
        try {
            Constructor<ProductDetails> constructor = ProductDetails.class.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
            obj = (ProductDetails) constructor.newInstance(json);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return obj;
    }

    public String getSkuDetailJson() {
        return skuDetailJson;
    }

    public UnlockType getSkuPlacement() {
        return skuPlacement;
    }

    public int getSubPeriod() {
        return subPeriod;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public SkuType getType() {
        return type;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isDefaultSelect() {
        return isDefaultSelect;
    }

    public boolean isProbation() {
        return isProbation;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * An item counts as VIP if it grants days or months, or if its placement is the subscribe
     * placement.
     */
    public boolean isVipItem() {
        return days > 0 || months > 0 || placementType == UnlockType.SUBSCRIBE.getValue();
    }

    public boolean isVipRewardCoins() {
        return isVipRewardCoins;
    }

    /**
     * Merges only when the product ids match, and two null ids also match. Currency, price and
     * micros are taken from other only when missing here. The detail JSON is taken whenever other
     * has one. Probation and total price are always overwritten from other, even with empty or
     * zero values. Returns this for chaining.
     */
    public SkuItem mergeCachedSku(SkuItem other) {
        if (other != null && TextUtils.equals(other.getProductId(), getProductId())) {
            if (TextUtils.isEmpty(getCurrency())) {
                setCurrency(other.currency);
            }
            if (TextUtils.isEmpty(getPrice())) {
                setPrice(other.price);
            }
            if (getPriceMicros() == 0L) {
                setPriceMicros(other.priceMicros);
            }
            if (!TextUtils.isEmpty(other.skuDetailJson)) {
                setSkuDetailJson(other.skuDetailJson);
            }
            setProbationDays(other.probationDays);
            setProbation(other.isProbation);
            setTotalPrice(other.totalPrice);
        }
        return this;
    }

    /**
     * For "inapp", currency and formatted price always replace current values, but micros only
     * when the store reports a nonzero amount. For "subs", pricing comes from the last phase of
     * the first offer with no offer id. For example, phases [free trial, 9.99 per month] yield
     * 9.99. A subscription with no such offer keeps its previous price.
     */
    public SkuItem mergeStoreSku(ProductDetails obj) {
        if (obj != null) {
            String type = obj.getProductType();
            if ("inapp".equals(type) && obj.getOneTimePurchaseOfferDetails() != null) {
                setCurrency(obj.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());
                if (obj.getOneTimePurchaseOfferDetails().getPriceAmountMicros() != 0) {
                    setPriceMicros(obj.getOneTimePurchaseOfferDetails().getPriceAmountMicros());
                }
                setPrice(obj.getOneTimePurchaseOfferDetails().getFormattedPrice());
            } else if ("subs".equals(type) && obj.getSubscriptionOfferDetails() != null) {
                // only the first offer without an id is used; its last phase gives the price
                for (ProductDetails.SubscriptionOfferDetails offer : obj.getSubscriptionOfferDetails()) {
                    if (TextUtils.isEmpty(offer.getOfferId())) {
                        List<ProductDetails.PricingPhase> list = offer.getPricingPhases().getPricingPhaseList();
                        if (!list.isEmpty()) {
                            ProductDetails.PricingPhase last = list.get(list.size() - 1);
                            setCurrency(last.getPriceCurrencyCode());
                            setPrice(last.getFormattedPrice());
                            setPriceMicros(last.getPriceAmountMicros());
                        }
                        break;
                    }
                }
            }
            // The store product name replaces the subtitle, and the store product type replaces
            // the type. A type with no matching SkuType constant makes valueOf throw.
            setSubTitle(obj.getName());
            setType(SkuType.valueOf(type.toUpperCase(Locale.US)));
            String json = "";
            try {
                // Pulls the raw JSON out of field "zza" reflectively; on failure an empty string is
                // stored, which replaces any earlier detail JSON.
                Field field = ProductDetails.class.getDeclaredField("zza");
                field.setAccessible(true);
                json = (String) field.get(obj);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            setSkuDetailJson(json);
        }
        return this;
    }

    /**
     * Returns the server-provided flag set in parse, which is separate from the isSelected()
     * state.
     */
    public boolean selected() {
        return selected;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDayRewardCoins(int dayRewardCoins) {
        this.dayRewardCoins = dayRewardCoins;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setDefaultSelect(boolean defaultSelect) {
        isDefaultSelect = defaultSelect;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setFirstRewardCoins(int firstRewardCoins) {
        this.firstRewardCoins = firstRewardCoins;
    }

    public void setLogPurchasediscount(float logPurchasediscount) {
        this.logPurchasediscount = logPurchasediscount;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public void setPlacementType(int placementType) {
        this.placementType = placementType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceMicros(long priceMicros) {
        this.priceMicros = priceMicros;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setProbation(boolean probation) {
        isProbation = probation;
    }

    public void setProbationDays(int probationDays) {
        this.probationDays = probationDays;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    public void setRewardCounts(int rewardCounts) {
        this.rewardCounts = rewardCounts;
    }

    public void setRewardDays(int rewardDays) {
        this.rewardDays = rewardDays;
    }

    public void setRewardVipDays(int rewardVipDays) {
        this.rewardVipDays = rewardVipDays;
    }

    public void setRewardVipMonths(int rewardVipMonths) {
        this.rewardVipMonths = rewardVipMonths;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSkuPlacement(UnlockType skuPlacement) {
        this.skuPlacement = skuPlacement;
    }

    public void setSubPeriod(int subPeriod) {
        this.subPeriod = subPeriod;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setType(SkuType type) {
        this.type = type;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setVipRewardCoins(boolean vipRewardCoins) {
        isVipRewardCoins = vipRewardCoins;
    }
}
