/*
 * Maps a layout of eight views, with ids for a search bar, a container, an icon, an input, delete
 * and cancel controls, a result list and an empty view, and hands six of them to
 * ChatInputBinding4. No variables are bound, so the class keeps only dirtyFlags, which
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class SearchBinding extends ChatInputBinding4 {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags = -1L;

	static {
		viewIds.put(R.id.search_top, 1);
		viewIds.put(R.id.search_container, 2);
		viewIds.put(R.id.ic1, 3);
		viewIds.put(R.id.search_input, 4);
		viewIds.put(R.id.search_delete, 5);
		viewIds.put(R.id.search_cancel, 6);
		viewIds.put(R.id.recycle_view, 7);
		viewIds.put(R.id.empty_view, 8);
	}

	public SearchBinding(View view, DataBindingComponent component) {
		// Nine slots: the root at 0 and the eight viewIds entries at 1 to 8.
		this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, viewIds));
	}

	// Receives the views mapped from the layout before the super constructor runs.
	private SearchBinding(DataBindingComponent component, View view, Object[] bindings) {
		// Slots 2 and 3 are mapped but not passed. The rest go in descending order 8, 7, 6, 5, 4,
		// then 1, and a view of the wrong type fails its cast.
		super(component, view, (LinearLayout) bindings[8], (RecyclerView) bindings[7], (TextView) bindings[6],
				(ImageView) bindings[5], (EditText) bindings[4], (LinearLayout) bindings[1]);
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
		return false;
	}
}
