/*
 * List entry bound by UpiItemAdapter: code is fixed at creation, while selected, label and icon
 * can change afterwards.
 */
package com.lanreto.livechat.module.billing.ui.intent;

import android.graphics.drawable.Drawable;

public final class UpiItem {
    public final String code;
    public boolean selected;

    public String label;
    public Drawable icon;

    public UpiItem(String code, boolean selected) {
        this.code = code;
        this.selected = selected;
    }

}
