/*
 * Binds a friend row whose root ConstraintLayout holds an avatar RoundedImageView and a name
 * TextView, and hands both to AvatarTextBinding. No variable is bound, so executeBindings touches
 * only the dirty state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

import binding.BindingTags;

public final class FriendItemBinding4 extends AvatarTextBinding {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags = -1L;

	static {
		viewIds.put(R.id.iv_friend_logo, 1);
		viewIds.put(R.id.tv_name, 2);
	}

	public FriendItemBinding4(View view, DataBindingComponent component) {
		// Three slots: the root at 0, the avatar at 1 and the name at 2, matching viewIds.
		this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIds));
	}

	// Receives the views mapped from the layout before the super constructor runs.
	private FriendItemBinding4(DataBindingComponent component, View view, Object[] bindings) {
		super(component, view, (RoundedImageView) bindings[1], (TextView) bindings[2]);
		((ConstraintLayout) bindings[0]).setTag(null);
		view.setTag(BindingTags.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// Accepts every id and ignores the value, reporting success even though nothing is stored.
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
			// True from construction until the first executeBindings, and again after each
			// invalidateAll.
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
