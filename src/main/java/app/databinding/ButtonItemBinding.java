/*
 * Abstract binding base for an item with a button, an image and a constraint-layout container,
 * whose click listener arrives through the abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonItemBinding extends ViewDataBinding {

    public final Button button;
    /**
     * Null until assigned; the constructor leaves it unset.
     */
    public View.OnClickListener clickListener;
    public final ImageView imageView;
    public final ConstraintLayout container;

    public ButtonItemBinding(Object object, View view, Button button, ImageView imageView, ConstraintLayout container) {
        super(object, view, 0);
        this.button = button;
        this.imageView = imageView;
        this.container = container;
    }

    /**
     * Each concrete subclass decides how the listener is stored and applied to the views.
     */
    public abstract void setClickListener(View.OnClickListener cl);
}
