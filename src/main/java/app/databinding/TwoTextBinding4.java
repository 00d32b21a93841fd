/*
 * Abstract binding that stores a label text view and a value text view, with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding4 extends ViewDataBinding {
    public final TextView labelText;
    public final TextView valueText;

    public TwoTextBinding4(Object _bindingComponent, View _root, TextView labelText, TextView valueText) {
        super(_bindingComponent, _root, 0);
        this.labelText = labelText;
        this.valueText = valueText;
    }

    /**
     * FaceFilterDialogBinding calls this overload with 0. It stores the same two views as the
     * constructor above.
     */
    public TwoTextBinding4(Object _bindingComponent, View _root, TextView labelText, TextView valueText, int i) {
        super(_bindingComponent, _root, 0);
        this.labelText = labelText;
        this.valueText = valueText;
    }
}
