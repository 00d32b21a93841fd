/*
 * An abstract binding that holds an image view and a text view, each set once from the
 * constructor's arguments; it tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding4 extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView textView;

    public ImageTextBinding4(View view
        , ImageView imageView
        , TextView textView
        , Object _bindingComponent
        ) {
        // The argument order differs from the superclass: here the root view comes first and the
        // binding component last.
        super(_bindingComponent, view, 0);
        this.imageView = imageView;
        this.textView = textView;
    }
}
