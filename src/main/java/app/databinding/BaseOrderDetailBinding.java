/*
 * Declares the views of an order-detail screen's binding as final fields. A subclass locates the
 * views, and this constructor stores each one once. It defines no variables and no binding logic
 * of its own.
 */
package app.databinding;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of OrderDetailBinding: its views and variables.
 */
public abstract class BaseOrderDetailBinding extends ViewDataBinding {
    public final ConstraintLayout actionBar;
    public final TextView btnDelete;
    public final ImageView ivBack;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv4;
    public final TextView tv5;
    public final TextView tv6;
    public final TextView tv7;
    public final TextView tvCoins;
    public final TextView tvCoinsCount;
    public final TextView tvId;
    public final TextView tvPoint1;
    public final TextView tvPoint2;
    public final TextView tvPoint3;
    public final TextView tvPoint4;

    /**
     * The views arrive in a fixed order that matches the fields. Most of them share the TextView
     * type, so a caller that passes them out of order swaps fields without any error.
     */
    public BaseOrderDetailBinding(Object bindingComponent, View root, ConstraintLayout actionBar, TextView btnDelete, ImageView ivBack, TextView tv1, TextView tv2, TextView tv4, TextView tv5, TextView tv6, TextView tv7, TextView tvCoins, TextView tvCoinsCount, TextView tvId, TextView tvPoint1, TextView tvPoint2, TextView tvPoint3, TextView tvPoint4) {
        // The 0 is ViewDataBinding's count of observable fields, so this binding watches none.
        super(bindingComponent, root, 0);
        this.actionBar = actionBar;
        this.btnDelete = btnDelete;
        this.ivBack = ivBack;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tvCoins = tvCoins;
        this.tvCoinsCount = tvCoinsCount;
        this.tvId = tvId;
        this.tvPoint1 = tvPoint1;
        this.tvPoint2 = tvPoint2;
        this.tvPoint3 = tvPoint3;
        this.tvPoint4 = tvPoint4;
    }
}
