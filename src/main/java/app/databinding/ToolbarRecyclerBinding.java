/*
 * Abstract binding that pairs a custom Toolbar with a CustomOneRecyclerView from one layout and
 * tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.Toolbar;
import com.lanreto.livechat.ui.widgets.onerecycler.CustomOneRecyclerView;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
    public final CustomOneRecyclerView recyclerView;
    public final Toolbar toolbar;

    public ToolbarRecyclerBinding(Object obj, View view, CustomOneRecyclerView customOneRecyclerView, Toolbar toolbar2) {
        // The recycler view comes before the toolbar in the parameter list.
        super(obj, view, 0);
        this.recyclerView = customOneRecyclerView;
        this.toolbar = toolbar2;
    }
}
