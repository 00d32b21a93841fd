/*
 * Abstract base binding that keeps a list, a text view and a frame layout as final fields for
 * subclasses, and registers zero observable local fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListFrameBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView textView;
    public final FrameLayout frameLayout;

    public ListFrameBinding(Object bindingComponent, View root, RecyclerView recyclerView, TextView textView, FrameLayout frameLayout) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.frameLayout = frameLayout;
    }
}
