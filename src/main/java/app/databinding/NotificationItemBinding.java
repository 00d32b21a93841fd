/*
 * Binds a notification row. The root LinearLayout and the description TextView go to
 * LinearTextBinding, while the icon at slot 1 is mapped but not passed on. No variables exist, so
 * a binding pass only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class NotificationItemBinding extends LinearTextBinding {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags = -1L;

	static {
		viewIds.put(R.id.notification_icon, 1);
		viewIds.put(R.id.notification_general_desc, 2);
	}

	public NotificationItemBinding(View view, DataBindingComponent component) {
		// Three slots: the root at 0, the icon at 1 and the description at 2.
		this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIds));
	}

	// Receives the views mapped from the layout before the super constructor runs.
	private NotificationItemBinding(DataBindingComponent component, View view, Object[] bindings) {
		super(view, (LinearLayout) bindings[0], (TextView) bindings[2], component);
		container.setTag(null);
		view.setTag(BindingTags.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		return true;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
			return;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L)
				return true;
			return false;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Any non-zero value makes hasPendingBindings true until executeBindings resets it to
			// 0.
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
