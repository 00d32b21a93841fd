/*
 * Base binding that holds a FrameLayout container and a TextView label passed in by subclasses; it
 * registers no observed fields, hence the count 0.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding4 extends ViewDataBinding {
	public final FrameLayout container;
	public final TextView label;

	public FrameTextBinding4(Object component, View view,
			FrameLayout container, TextView label) {
		super(component, view, 0);
		this.container = container;
		this.label = label;
	}
}
