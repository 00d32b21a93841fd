/*
 * Abstract binding base that holds a primary and a secondary text view and declares 0 observed
 * local fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBaseBinding extends ViewDataBinding {
    public final TextView primaryText;
    public final TextView secondaryText;

    public TwoTextBaseBinding(Object obj, View view, TextView primaryText2, TextView secondaryText2) {
        super(obj, view, 0);
        this.primaryText = primaryText2;
        this.secondaryText = secondaryText2;
    }
}
