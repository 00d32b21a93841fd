/*
 * Parses a JSON payment record into public string fields and treats two records as the same
 * payment when their payment codes match. The constructor fills only the fields read from the
 * JSON; equals and hashCode both depend on payment_code alone, so the class can serve in
 * hash-based collections keyed by that code.
 */
package com.lanreto.livechat.module.billing.model;

import android.text.TextUtils;

import com.lanreto.livechat.utility.EscapeProguard;

import org.json.JSONObject;

public class PaymentInfo implements EscapeProguard {

    public String country;
    public String operator;
    public String billing_type;
    public int billing_status;
    public String message_id;
    public String payment_code;
    public String price_amount;
    public String price_currency;
    public String product_name;
    public String service_id;
    public String user_id;
    public String sku;
    public String price;
    public String sapphire;
    public String gems;

    /**
     * A null or empty string leaves every field null. Malformed JSON makes the JSONObject
     * constructor throw before any field is assigned, so all fields also stay null. A key missing
     * from valid JSON gives the optString default rather than null.
     */
    public PaymentInfo(String json) {

        if (TextUtils.isEmpty(json)) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(json);

            this.service_id = jsonObject.optString("service_id");
            this.country = jsonObject.optString("country");
            this.operator = jsonObject.optString("operator");
            this.billing_type = jsonObject.optString("billing_type");
            this.user_id = jsonObject.optString("user_id");
            this.message_id = jsonObject.optString("message_id");
            this.payment_code = jsonObject.optString("payment_code");
            this.sku = jsonObject.optString("sku");
            this.price = jsonObject.optString("price");
            this.sapphire = jsonObject.optString("sapphire");
            this.gems = jsonObject.optString("gems");

        } catch (Exception e) {

        }

    }


    /**
     * Only payment_code is compared, so two records with the same code but different prices or
     * users are equal. TextUtils.equals counts two null codes as equal. The getClass check keeps a
     * subclass instance from equalling a PaymentInfo.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) {

            return true;
        }

        if (o == null || getClass() != o.getClass()) {

            return false;
        }

        PaymentInfo that = (PaymentInfo) o;

        return TextUtils.equals(payment_code, that.payment_code);
    }

    /**
     * Matches equals: a null code hashes to 0, the same as any other record with a null code.
     */
    @Override
    public int hashCode() {

        return payment_code != null ? payment_code.hashCode() : 0;
    }

    @Override
    public String toString() {

        return "FortumoVO{" +
                "country='" + country + '\'' +
                ", operator='" + operator + '\'' +
                ", billing_type='" + billing_type + '\'' +
                ", billing_status=" + billing_status +
                ", message_id='" + message_id + '\'' +
                ", payment_code='" + payment_code + '\'' +
                ", price_amount='" + price_amount + '\'' +
                ", price_currency='" + price_currency + '\'' +
                ", product_name='" + product_name + '\'' +
                ", service_id='" + service_id + '\'' +
                ", user_id='" + user_id + '\'' +
                ", sku='" + sku + '\'' +
                ", price='" + price + '\'' +
                ", sapphire='" + sapphire + '\'' +
                ", gems='" + gems + '\'' + '\n' +
                " super = " + super.toString() +
                '}';
    }
}
