package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for four text labels; constructor order differs from field order.
 */
public abstract class FourTextBinding3 extends ViewDataBinding {

    public final TextView fourthText;
    public final TextView secondText;
    public final TextView firstText;
    public final TextView thirdText;

    /**
     * Order is title, time, type, then label.
     */
    public FourTextBinding3(Object jump, View view, TextView firstText, TextView secondText, TextView thirdText,
            TextView fourthText) {
        super(jump, view, 0);
        this.fourthText = fourthText;
        this.secondText = secondText;
        this.firstText = firstText;
        this.thirdText = thirdText;
    }
}
