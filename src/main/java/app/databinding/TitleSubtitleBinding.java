/*
 * Abstract binding holding two TextViews, stored as titleView and subtitleView in the order
 * passed, with zero observable local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;

    public TitleSubtitleBinding(Object localFieldId, View view, TextView childView, TextView parentView) {
        super(localFieldId, view, 0);
        this.titleView = childView;
        this.subtitleView = parentView;
    }
}
