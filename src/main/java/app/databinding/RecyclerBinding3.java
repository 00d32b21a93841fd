package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base exposing one RecyclerView named list; no observable fields are tracked.
 */
public abstract class RecyclerBinding3 extends ViewDataBinding {

    public final RecyclerView list;

    public RecyclerBinding3(Object jump, View view, RecyclerView list) {
        super(jump, view, 0);
        this.list = list;
    }
}
