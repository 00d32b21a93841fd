/*
 * Binds a chat input layout with seven mapped views, from a touch view to a translation tip, and
 * passes them to the TranslateInputBinding base in that base's own argument order. No variables
 * are bound, so the only state is dirtyFlags: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.EditTextWorkAround;
import com.lanreto.livechat.ui.widgets.translate.TranslateSwitchView;

import binding.BindingTags;

public final class ChatInputBinding5 extends TranslateInputBinding {
	public static final SparseIntArray viewIds = new SparseIntArray();
	/**
	 * Starts at -1 but is replaced by 1 when the constructor calls invalidateAll.
	 */
	public long dirtyFlags = -1L;

	static {
		viewIds.put(R.id.v_touch, 1);
		viewIds.put(R.id.cl_container, 2);
		viewIds.put(R.id.translate_switch, 3);
		viewIds.put(R.id.et_input, 4);
		viewIds.put(R.id.iv_small_emoji, 5);
		viewIds.put(R.id.ib_send, 6);
		viewIds.put(R.id.tv_translation_tip, 7);
	}

	public ChatInputBinding5(View view, DataBindingComponent component) {
		// Eight slots: the root ConstraintLayout at 0 and the seven viewIds entries at 1 to 7.
		this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, viewIds));
	}

	// Receives the views mapped from the layout before the super constructor runs.
	private ChatInputBinding5(DataBindingComponent component, View view, Object[] bindings) {
		// The base takes the slots in the order 2, 4, 6, 5, 3, 7, 1 rather than by index, so any
		// change to viewIds must be matched here. A view of another type fails its cast.
		super(component, view, (ConstraintLayout) bindings[2], (EditTextWorkAround) bindings[4],
				(ImageView) bindings[6], (ImageView) bindings[5], (TranslateSwitchView) bindings[3],
				(TextView) bindings[7], (View) bindings[1]);
		((ConstraintLayout) bindings[0]).setTag(null);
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
