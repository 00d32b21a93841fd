/*
 * Abstract binding that holds a divider view and five text views and has no variables of its own;
 * a subclass supplies the views through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileFooterBinding extends ViewDataBinding {
    public final View dividerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView contentText;
    public final TextView actionText;
    public final TextView footerText;

    public ProfileFooterBinding(Object lock, View root, View dividerView, TextView titleText, TextView subtitleText, TextView contentText, TextView actionText, TextView footer) {
        // Zero observed local fields means no change registration is set up here.
        super(lock, root, 0);
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentText = contentText;
        this.actionText = actionText;
        this.footerText = footer;
    }
}
