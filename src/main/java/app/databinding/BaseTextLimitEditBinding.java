package app.databinding;

import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.ui.widgets.EditTextWorkAround;
import com.lanreto.livechat.ui.widgets.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base of TextLimitEditBinding: its views and variables.
 */
public abstract class BaseTextLimitEditBinding extends ViewDataBinding {
    public final EditTextWorkAround etText;
    public final Toolbar toolbar;
    public final TextView tvLimit;
    public final TextView tvSensitiveTip;

    public BaseTextLimitEditBinding(Object bindingComponent, View root, EditTextWorkAround etText, Toolbar toolbar, TextView tvLimit, TextView tvSensitiveTip) {
        super(bindingComponent, root, 0);
        this.etText = etText;
        this.toolbar = toolbar;
        this.tvLimit = tvLimit;
        this.tvSensitiveTip = tvSensitiveTip;
    }
}
