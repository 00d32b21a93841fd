/*
 * Keeps a list layout's RecyclerView and a TextView named emptyText in final fields that the
 * constructor sets once. It passes 0 to the base, so no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView emptyText;

    public RecyclerBinding2(Object bindingComponent, View root
                , RecyclerView recyclerView
                , TextView emptyText
                ) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

}
