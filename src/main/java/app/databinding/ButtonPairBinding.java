/*
 * Holds final, non-null references to the positive and negative buttons and the message and title
 * text views of one layout, so callers and a subclass reach them directly instead of looking them
 * up.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding extends ViewDataBinding {

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView dialogTitle;

    public ButtonPairBinding(Object _bindingComponent, View _root, Button positiveButton,
            Button negativeButton, TextView messageText, TextView dialogTitle) {
        // Passes zero as the count of observed local fields, so nothing here registers for field
        // change callbacks.
        super(_bindingComponent, _root, 0);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.messageText = messageText;
        this.dialogTitle = dialogTitle;
    }
}
