package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a progress dialog; note the constructor takes confirmText last, after descView.
 */
public abstract class ProgressDialogBinding extends ViewDataBinding {

    public final TextView tipView;
    public final TextView confirmText;
    public final ProgressBar loadingView;
    public final TextView actionButton;
    public final TextView descView;

    public ProgressDialogBinding(Object jump, View view, TextView tipView, ProgressBar loadingView,
            TextView actionButton, TextView descView, TextView confirmText) {
        // No observable fields are tracked, so the count passed to the superclass is zero.
        super(jump, view, 0);
        this.tipView = tipView;
        this.confirmText = confirmText;
        this.loadingView = loadingView;
        this.actionButton = actionButton;
        this.descView = descView;
    }
}
