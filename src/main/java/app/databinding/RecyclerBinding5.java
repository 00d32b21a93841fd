/*
 * Abstract binding holding a single RecyclerView from its layout, with no variables and zero
 * observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding5 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerBinding5(Object localFieldId, View view, RecyclerView childView) {
        super(localFieldId, view, 0);
        this.recyclerView = childView;
    }
}
