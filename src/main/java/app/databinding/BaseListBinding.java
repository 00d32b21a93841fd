/*
 * Abstract base binding that holds a ConstraintLayout container, a thumbnail image, a RecyclerView
 * list, a divider view and a title text, all supplied by subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final View divider;

    public final RecyclerView list;

    public final ImageView thumb;

    public final TextView title;

    public BaseListBinding(
            Object obj, View view, ConstraintLayout constraintlayout, ImageView imageview, RecyclerView recyclerview, View view1, TextView textview) {
        super(obj, view, 0);
        this.container = constraintlayout;
        this.thumb = imageview;
        this.list = recyclerview;
        this.divider = view1;
        this.title = textview;
    }
}
