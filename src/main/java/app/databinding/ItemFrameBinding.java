/*
 * Abstract binding holding three child views and an item object, with two constructors for
 * different child types.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFrameBinding extends ViewDataBinding {
    public final Object firstView;
    public final View secondView;
    public final View thirdView;
    public Object item;

    public ItemFrameBinding(Object obj, View view, int i, Object obj2, View view2, View view3, View view4) {
        super(obj, view, i);
        this.firstView = obj2;
        this.secondView = view2;
        this.thirdView = view3;
        // The fourth view is kept in the untyped item field.
        this.item = view4;
    }

    public ItemFrameBinding(Object obj, View view, TextView obj2, AppCompatImageView appCompatImageView, RelativeLayout relativeLayout) {
        // This constructor passes a zero observed-field count and leaves item unassigned, so item
        // stays null until it is set.
        super(obj, view, 0);
        this.firstView = obj2;
        this.secondView = appCompatImageView;
        this.thirdView = relativeLayout;
    }
}
