/*
 * Holds a root ConstraintLayout, a gradient image, a RoundFrameLayout header, a gradient frame and
 * a status bar Space of one layout for direct access.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.RoundFrameLayout;

public abstract class RoundSpaceBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView gradientImage;

    @NonNull
    public final RoundFrameLayout headerBar;

    @NonNull
    public final FrameLayout gradientLayout;

    @NonNull
    public final Space statusBarSpace;

    /**
     * The parameters root, icon and roundFrame are stored in rootView, gradientImage and
     * headerBar; the names differ, so match arguments by position.
     */
    public RoundSpaceBinding(Object _bindingComponent, View _root, ConstraintLayout root,
            ImageView icon, RoundFrameLayout roundFrame, FrameLayout gradientLayout, Space space) {
        // Zero observed local fields.
        super(_bindingComponent, _root, 0);
        this.rootView = root;
        this.gradientImage = icon;
        this.headerBar = roundFrame;
        this.gradientLayout = gradientLayout;
        this.statusBarSpace = space;
    }
}
