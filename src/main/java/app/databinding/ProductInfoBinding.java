/*
 * Abstract holder for a product entry's seven text views: title, subtitle, price, original price,
 * discount, tag and footer. It has no variables; the constructor stores the views a concrete
 * subclass passes in, and the 0 given to the parent means no fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProductInfoBinding extends ViewDataBinding {

    public ProductInfoBinding(Object bindingComponent, View root, TextView titleText,
            TextView subtitleText, TextView priceText, TextView originalPriceText,
            TextView discountText, TextView tagText, TextView footerText) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.tagText = tagText;
        this.footerText = footerText;
    }

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    public final TextView originalPriceText;

    public final TextView discountText;

    public final TextView tagText;

    public final TextView footerText;
}
