/*
 * Abstract binding base for a FrameLayout holding a TextView, with a title string that subclasses
 * apply through setTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleItemBinding extends ViewDataBinding {

    public final TextView label;
    public final FrameLayout container;

    public String title;

    /**
     * Note the order: the frame comes first, then the text view; zero observable fields are
     * registered.
     */
    public TitleItemBinding(Object bindingComponent, View view, FrameLayout frameLayout, TextView textView) {
        super(bindingComponent, view, 0);
        this.container = frameLayout;
        this.label = textView;
    }

    public abstract void setTitle(String title);

}
