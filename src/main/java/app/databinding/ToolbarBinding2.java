/*
 * Abstract binding holding a LinearLayout container and a Toolbar, both set once by the
 * constructor; it declares no variables or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.Toolbar;

public abstract class ToolbarBinding2 extends ViewDataBinding {
    public final LinearLayout container;
    public final Toolbar toolbar;

    public ToolbarBinding2(Object bindings, View root, LinearLayout container, Toolbar toolbar) {
        super(bindings, root, 0);
        this.container = container;
        this.toolbar = toolbar;
    }
}
