/*
 * Abstract binding exposing four views from one layout as public final fields: a ClearEditText, a
 * LinearLayout, a OneRecyclerView and a TextView. It has no variables or binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.ClearEditText;
import com.lanreto.livechat.ui.widgets.onerecycler.OneRecyclerView;

public abstract class SearchBinding2 extends ViewDataBinding {
    public final ClearEditText searchEdit;
    public final LinearLayout toolbar;
    public final OneRecyclerView recycler;
    public final TextView emptyText;

    public SearchBinding2(Object localFieldId, View view, ClearEditText childView,
                            LinearLayout parentView, OneRecyclerView grandparentView, TextView parendNode) {
        // Zero local fields; the four views are stored in the order the constructor receives them.
        super(localFieldId, view, 0);
        this.searchEdit = childView;
        this.toolbar = parentView;
        this.recycler = grandparentView;
        this.emptyText = parendNode;
    }
}
