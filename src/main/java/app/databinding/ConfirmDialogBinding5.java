/*
 * Abstract binding base holding three text views and two plain views supplied by subclasses. The
 * constructor stores them as public final fields and passes zero observable fields to the
 * superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBinding5 extends ViewDataBinding {

    public final TextView cancel;
    public final TextView confirm;
    public final View middleLine;
    public final TextView title;
    public final View topLine;

    public ConfirmDialogBinding5(Object jump, View view, TextView cancel, TextView confirm, View middleLine,
            TextView title, View topLine) {
        super(jump, view, 0);
        this.cancel = cancel;
        this.confirm = confirm;
        this.middleLine = middleLine;
        this.title = title;
        this.topLine = topLine;
    }
}
