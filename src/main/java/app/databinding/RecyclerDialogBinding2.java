/*
 * Abstract binding holding an image view, a RecyclerView and a text view, all supplied by a
 * concrete binding's constructor; it declares no variables or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerDialogBinding2 extends ViewDataBinding {
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView textView;

    public RecyclerDialogBinding2(Object bindings, View root, ImageView imageView, RecyclerView recyclerView, TextView textView) {
        // Passes 0 as the local field count, so nothing observable is tracked.
        super(bindings, root, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
}
