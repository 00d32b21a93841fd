/*
 * Keeps the confirm button and the title and message text views of a confirm dialog for a concrete
 * subclass to bind, with setClickListener left abstract beside a public mClickListener field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBinding2 extends ViewDataBinding {

    public final Button confirmButton;
    public final TextView messageText;
    public final TextView titleText;
    public ConfirmDialogBinding2(final View _root, final Button confirmButton, final TextView titleText, final TextView messageText, final Object _bindingComponent) {
        // A local field count of 0 means no observable objects are tracked through onFieldChange.
        super(_bindingComponent, _root, 0);
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public abstract void setClickListener(
            View.OnClickListener novalue);

    public View.OnClickListener mClickListener;


}
