package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DividerBinding extends ViewDataBinding {

    public final View overlay;
    public final TextView progressText;

    public DividerBinding(Object jump, View view, View overlay, TextView progressText) {
        super(jump, view, 0);
        this.overlay = overlay;
        this.progressText = progressText;
    }
}
