/*
 * Abstract holder for a framed layout with a content LinearLayout and a MultiLayerImageView, plus
 * an expanded flag. The expanded behaviour itself comes from subclasses through setExpanded.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.MultiLayerImageView;

public abstract class ExpandableImageBinding extends ViewDataBinding {
    public boolean expanded;
    public final FrameLayout container;
    public final LinearLayout contentLayout;
    public final MultiLayerImageView imageView;

    public ExpandableImageBinding(Object bindingComponent, View root, FrameLayout container, LinearLayout contentLayout, MultiLayerImageView imageView) {
        // The 0 is the count of observed local fields, so no field change reaches onFieldChange.
        super(bindingComponent, root, 0);
        this.container = container;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
    }

    public abstract void setExpanded(boolean z);
}
