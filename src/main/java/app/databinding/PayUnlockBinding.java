/*
 * Binds a pay-and-unlock layout, passing a loading ProgressBar and two TextViews to
 * LoadingBinding2. Its dirty state follows a fixed cycle: invalidateAll sets 1 and requests a
 * rebind, hasPendingBindings reports it, and executeBindings resets it to 0 without writing any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

/**
 * Binding with three mapped views and no bound variables; the root is passed on as container.
 */
public final class PayUnlockBinding extends LoadingBinding2 {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags = -1L;

	static {
		viewIds.put(R.id.tv_pay, 1);
		viewIds.put(R.id.tv_unlock, 2);
		viewIds.put(R.id.loading, 3);
	}

	public PayUnlockBinding(View view, DataBindingComponent component) {
		// Four slots: the root LinearLayout at 0, then tv_pay, tv_unlock and loading at 1 to 3.
		this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIds));
	}

	// Receives the views mapped from the layout before the super constructor runs.
	private PayUnlockBinding(DataBindingComponent component, View view, Object[] bindings) {
		// The base takes the loading bar first, then the two texts, then the root, so the argument
		// order differs from the slot order.
		super(component, view, (ProgressBar) bindings[3], (TextView) bindings[1], (TextView) bindings[2],
				(LinearLayout) bindings[0]);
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
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
