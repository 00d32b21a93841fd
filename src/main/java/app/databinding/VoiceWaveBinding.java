package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.recorder.VoiceLineView;

import binding.BindingTags;

/**
 * Binding for a voice recording layout: a wave view and a progress bar inside a ConstraintLayout
 * root.
 */
public final class VoiceWaveBinding extends VoiceLineBinding {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags = -1L;

	static {
		viewIds.put(R.id.wave, 1);
		// The count of 3 passed to mapBindings must exceed the largest index, which is 2 here.
		viewIds.put(R.id.progress, 2);
	}

	public VoiceWaveBinding(View view, DataBindingComponent component) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIds));
	}

	// Receives the views mapped from the layout before the super constructor runs.
	private VoiceWaveBinding(DataBindingComponent component, View view, Object[] bindings) {
		// The root at index 0 is passed as the second view argument and is later reached as
		// rootLayout.
		super(component, view, (ProgressBar) bindings[2], (ConstraintLayout) bindings[0],
				(VoiceLineView) bindings[1]);
		// Clearing the root tag must wait until super has assigned rootLayout, or it would be
		// null.
		rootLayout.setTag(null);
		view.setTag(BindingTags.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// With no variables declared, every id is treated as handled.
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
			// Bit 1 is the only flag; the rebind it requests does no view work.
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
