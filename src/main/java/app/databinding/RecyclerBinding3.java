package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base exposing one RecyclerView named recyclerView; no observable fields are tracked.
 */
public abstract class RecyclerBinding3 extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public RecyclerBinding3(Object jump, View view, RecyclerView recyclerView) {
        super(jump, view, 0);
        this.recyclerView = recyclerView;
    }
}
