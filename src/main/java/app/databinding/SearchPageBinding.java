/*
 * Abstract binding base holding an input field, a city selector, a list, a toolbar and a back text
 * view, with no observable fields tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.CityGroupView;
import com.lanreto.livechat.ui.widgets.ClearEditText;
import com.lanreto.livechat.ui.widgets.Toolbar;
import com.lanreto.livechat.ui.widgets.onerecycler.OneRecyclerView;

public abstract class SearchPageBinding extends ViewDataBinding {

    public final CityGroupView citySelectorView;
    public final TextView back;
    public final ClearEditText input;
    public final OneRecyclerView list;
    public final Toolbar onlineUsersToolbar;

    /**
     * Parameters run input, city selector, list, toolbar, back, unlike the field order, so
     * subclasses must pass views in this order.
     */
    public SearchPageBinding(Object jump, View view, ClearEditText input, CityGroupView citySelectorView,
            OneRecyclerView list, Toolbar onlineUsersToolbar, TextView back) {
        super(jump, view, 0);
        this.citySelectorView = citySelectorView;
        this.back = back;
        this.input = input;
        this.list = list;
        this.onlineUsersToolbar = onlineUsersToolbar;
    }
}
