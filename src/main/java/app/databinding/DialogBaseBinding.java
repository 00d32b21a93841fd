/*
 * Keeps four TextViews of a dialog layout in final fields that the constructor sets once, and
 * passes 0 to the base, so no observable fields are tracked. setRunAction takes no arguments and
 * is left for subclasses to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    public DialogBaseBinding(Object bindingComponent, View root
                , TextView firstText
                , TextView secondText
                , TextView thirdText
                , TextView fourthText
                ) {
        super(bindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
    public abstract void setRunAction();

}
