/*
 * Abstract binding over one FrameLayout container, with mutable max, progress and visible fields
 * and two abstract setters, setLoading and setProgressValue, that subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameStateBinding extends ViewDataBinding {
    public final FrameLayout container;
    public int max;
    public int progress;
    public boolean visible;

    public FrameStateBinding(Object localFieldId, View view, FrameLayout childView) {
        super(localFieldId, view, 0);
        this.container = childView;
    }

    public abstract void setLoading(boolean value);
    public abstract void setProgressValue(int value);
}
