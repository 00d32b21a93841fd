/*
 * An abstract binding that exposes one OneRecyclerView, stored by the constructor; it passes 0 to
 * ViewDataBinding, so it tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.onerecycler.OneRecyclerView;

public abstract class OneRecyclerBinding2 extends ViewDataBinding {

    public final OneRecyclerView recyclerView;

    public OneRecyclerBinding2(Object _bindingComponent, View _root, OneRecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
