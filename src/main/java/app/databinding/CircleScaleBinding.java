/*
 * Abstract binding that exposes ten views from one layout as public final fields: a
 * CircleScaleView, a GradientAnimImageView, an image, constraint and linear layouts, three text
 * views, a card and a plain view. It declares no variables or binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.CircleScaleView;
import com.lanreto.livechat.ui.widgets.GradientAnimImageView;

public abstract class CircleScaleBinding extends ViewDataBinding {
    public final CircleScaleView loadingView;
    public final GradientAnimImageView radarView;
    public final ImageView pulseImage;
    public final ConstraintLayout searchingLayout;
    public final LinearLayout startLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView captionText;
    public final CardView actionButton;
    public final View divider;

    public CircleScaleBinding(Object localFieldId, View view, CircleScaleView childView,
                                GradientAnimImageView parentView, ImageView grandparentView,
                                ConstraintLayout magparentView, LinearLayout arandparentView,
                                TextView mgparentView, TextView gragndparentView, TextView arndparentView,
                                CardView praParentView, View marentView) {
        // Zero local fields: nothing in this class observes data, so the constructor only stores
        // views.
        super(localFieldId, view, 0);
        // The ten view arguments are stored in declaration order, so callers must pass them in
        // that order; swapping two of the three TextView arguments still compiles but binds the
        // wrong text views.
        this.loadingView = childView;
        this.radarView = parentView;
        this.pulseImage = grandparentView;
        this.searchingLayout = magparentView;
        this.startLayout = arandparentView;
        this.titleText = mgparentView;
        this.subtitleText = gragndparentView;
        this.captionText = arndparentView;
        this.actionButton = praParentView;
        this.divider = marentView;
    }
}
