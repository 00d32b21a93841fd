/*
 * Binds a request tip layout of three TextViews and a Button inside a LinearLayout root, passing
 * them to ButtonThreeTextBinding. Nothing is bound from data, so executeBindings only clears the
 * dirty flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class RequestTipBinding extends ButtonThreeTextBinding {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags = -1L;

	static {
		viewIds.put(R.id.tv_tip, 1);
		viewIds.put(R.id.tv_desc1, 2);
		viewIds.put(R.id.tv_desc2, 3);
		viewIds.put(R.id.btn_request, 4);
	}

	public RequestTipBinding(View view, DataBindingComponent component) {
		// Five slots: the root at 0, then tv_tip, tv_desc1, tv_desc2 and btn_request at 1 to 4.
		this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIds));
	}

	// Receives the views mapped from the layout before the super constructor runs.
	private RequestTipBinding(DataBindingComponent component, View view, Object[] bindings) {
		// The button goes first (slot 4), then the descriptions (slots 2 and 3), then the tip
		// (slot 1). The root is only untagged, not kept.
		super(component, view, (Button) bindings[4], (TextView) bindings[2], (TextView) bindings[3],
				(TextView) bindings[1]);
		((LinearLayout) bindings[0]).setTag(null);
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
		// No observed fields exist, so no field change asks for a rebind.
		return false;
	}
}
