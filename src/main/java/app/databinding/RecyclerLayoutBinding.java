/*
 * Abstract binding that holds an ImageView and a CustomOneRecyclerView; OrvLogoBinding fills them
 * from slots 1 and 2 of its mapped views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.onerecycler.CustomOneRecyclerView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final CustomOneRecyclerView recyclerView;

    public RecyclerLayoutBinding(Object obj, View view, ImageView imageView2, CustomOneRecyclerView customOneRecyclerView) {
        // No observable fields are tracked.
        super(obj, view, 0);
        this.imageView = imageView2;
        this.recyclerView = customOneRecyclerView;
    }
}
