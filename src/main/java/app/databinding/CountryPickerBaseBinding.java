package app.databinding;

import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.lanreto.livechat.ui.widgets.CityGroupView;
import com.lanreto.livechat.ui.widgets.ClearEditText;
import com.lanreto.livechat.ui.widgets.Toolbar;
import com.lanreto.livechat.ui.widgets.onerecycler.OneRecyclerView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of CountryPickerBinding: its views and variables.
 */
public abstract class CountryPickerBaseBinding extends ViewDataBinding {
    public final ClearEditText cetCountry;
    public final CityGroupView cgv;
    public final OneRecyclerView orv;
    public final Toolbar toolbar;
    public final TextView tvCountry;

    public CountryPickerBaseBinding(Object bindingComponent, View root, ClearEditText cetCountry, CityGroupView cgv, OneRecyclerView orv, Toolbar toolbar, TextView tvCountry) {
        super(bindingComponent, root, 0);
        this.cetCountry = cetCountry;
        this.cgv = cgv;
        this.orv = orv;
        this.toolbar = toolbar;
        this.tvCountry = tvCountry;
    }
}
