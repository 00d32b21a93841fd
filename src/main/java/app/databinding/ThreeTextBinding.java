/*
 * Abstract binding base storing three text views in the order the subclass passes them, as first,
 * second and third, with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public ThreeTextBinding(Object o, View view, TextView textView, TextView textView2, TextView textView3) {
        super(o, view, 0);
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }
}
