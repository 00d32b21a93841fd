package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.RoundFrameLayout;

/**
 * Binding for a layout with a rounded frame, an icon and a space. It holds no variables, so the
 * first argument to super, the count of observable fields, is 0.
 */
public abstract class RoundSpaceBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RoundFrameLayout roundFrame;

    @NonNull
    public final Space space;

    public RoundSpaceBinding(Object _bindingComponent, View _root, ConstraintLayout root,
            ImageView icon, RoundFrameLayout roundFrame, Space space) {
        // Passes 0 because this layout tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.icon = icon;
        this.roundFrame = roundFrame;
        this.space = space;
    }
}
