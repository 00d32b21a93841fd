/*
 * Binds a layout whose root FrameLayout holds two image views and hands those views to the
 * TwoImageBinding base. No variable is bound, so executeBindings only clears the dirty state that
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class AlbumLockBinding extends TwoImageBinding {
	/**
	 * Maps each layout id to its slot in the array from mapBindings; slot 0 is the root, so the
	 * ids start at 1.
	 */
	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags = -1L;

	static {
		viewIds.put(R.id.iv_album, 1);
		viewIds.put(R.id.iv_lock, 2);
	}

	public AlbumLockBinding(View view, DataBindingComponent component) {
		// The count 3 sizes the array: the root plus the two mapped image views.
		this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIds));
	}

	// Receives the views mapped from the layout before the super constructor runs.
	private AlbumLockBinding(DataBindingComponent component, View view, Object[] bindings) {
		super(component, view, (ImageView) bindings[1], (ImageView) bindings[2]);
		((FrameLayout) bindings[0]).setTag(null);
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
		// No observable fields are tracked, so no field change asks for a rebind.
		return false;
	}
}
