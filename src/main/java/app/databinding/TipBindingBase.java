package app.databinding;

import android.view.View;

import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of TipBinding: its views and variables.
 */
public abstract class TipBindingBase extends ViewDataBinding {
    public final android.widget.Button btnRequest;
    public final android.widget.TextView tvTip;

    public TipBindingBase(Object bindingComponent, View root, android.widget.Button btnRequest, android.widget.TextView tvTip) {
        super(bindingComponent, root, 0);
        this.btnRequest = btnRequest;
        this.tvTip = tvTip;
    }
}
