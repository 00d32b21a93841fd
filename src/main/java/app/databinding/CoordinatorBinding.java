/*
 * Abstract binding base exposing one CoordinatorLayout supplied by a subclass. It registers no
 * observable fields with the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinator;

    public CoordinatorBinding(Object jump, View view, CoordinatorLayout coordinator) {
        super(jump, view, 0);
        this.coordinator = coordinator;
    }
}
