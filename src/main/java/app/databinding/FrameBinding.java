/*
 * Abstract binding over a frame container, with a click listener and an item view model left for
 * subclasses to set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.permission.ItemViewModel;

public abstract class FrameBinding extends ViewDataBinding {
    public View.OnClickListener clickListener;
    public final FrameLayout container;
    public ItemViewModel viewModel;

    public FrameBinding(Object obj, View view, FrameLayout frameLayout) {
        super(obj, view, 0);
        this.container = frameLayout;
    }
}
