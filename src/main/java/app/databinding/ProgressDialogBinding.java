/*
 * Abstract binding base holding four text views and a progress bar, with no observable fields
 * tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressDialogBinding extends ViewDataBinding {

    public final TextView cancelText;
    public final TextView confirmText;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final TextView titleText;

    /**
     * Parameters run cancel, progress bar, progress text, title, confirm, which differs from the
     * field order, so subclasses must pass views in this order.
     */
    public ProgressDialogBinding(Object jump, View view, TextView cancelText, ProgressBar progressBar,
            TextView progressText, TextView titleText, TextView confirmText) {
        super(jump, view, 0);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.titleText = titleText;
    }
}
