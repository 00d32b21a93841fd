/*
 * Abstract binding that holds an edit form's two input fields, four icons and a hint text view,
 * all set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.EditTextWorkAround;

public abstract class EditFormBinding extends ViewDataBinding {
    public final EditTextWorkAround codeInput;

    public final ImageView firstIcon;

    public final ImageView fourthIcon;

    public final TextView hintText;

    public final EditTextWorkAround nameInput;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    public EditFormBinding(Object obj, View view, EditTextWorkAround editTextWorkAround, EditTextWorkAround editTextWorkAround2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView) {
        // No observable fields are tracked, as the 0 count shows.
        super(obj, view, 0);
        // The first input parameter becomes nameInput and the second becomes codeInput, the
        // reverse of the order in which the fields are declared.
        this.nameInput = editTextWorkAround;
        this.codeInput = editTextWorkAround2;
        this.firstIcon = imageView;
        this.secondIcon = imageView2;
        this.thirdIcon = imageView3;
        this.fourthIcon = imageView4;
        this.hintText = textView;
    }
}
