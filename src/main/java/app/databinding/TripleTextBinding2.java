/*
 * Keeps three TextViews in final fields that the constructor sets once, in argument order. It
 * passes 0 to the base, so no observable fields are tracked, and swapping two arguments compiles
 * but fills the wrong fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBinding2 extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public TripleTextBinding2(Object bindingComponent, View root
                , TextView firstText
                , TextView secondText
                , TextView thirdText
                ) {
        super(bindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}
