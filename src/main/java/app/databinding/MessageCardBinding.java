/*
 * Binds a message card that shows a user name. setUserName stores the name, sets dirty bit 1 and
 * requests a rebind; executeBindings then writes it into nameText through BindingAdapters.setText.
 * Bit 2, set by invalidateAll, forces the same write, so the first pass writes the name field even
 * if it was never set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

import binding.BindingTags;
import adapters.BindingAdapters;

public final class MessageCardBinding extends AvatarNameBinding2 {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags = -1L;

	static {
		// Only slots 2 and 3 are listed by id; slot 1 is still read in the constructor as the name
		// TextView.
		viewIds.put(R.id.root_layout, 2);
		viewIds.put(R.id.iv_message, 3);
	}

	public MessageCardBinding(View view, DataBindingComponent component) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIds));
	}

	// Receives the views mapped from the layout before the super constructor runs.
	private MessageCardBinding(DataBindingComponent component, View view, Object[] bindings) {
		super(view, (TextView) bindings[1], (ConstraintLayout) bindings[2],
				(RoundedImageView) bindings[3], component);
		((CardView) bindings[0]).setTag(null);
		nameText.setTag(null);
		view.setTag(BindingTags.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// Only id 34 is accepted, and a non-String value fails the cast; other ids return false.
		if (34 == variableId) {
			setUserName((String) variable);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public final void setUserName(String userName) {
		this.userName = userName;
		synchronized (this) {
			dirtyFlags = dirtyFlags | 1L;
		}
		notifyPropertyChanged(34);
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		long flags;
		synchronized (this) {
			flags = dirtyFlags;
			dirtyFlags = 0L;
		}
		String userName = this.userName;
		// Mask 3 covers both the setter bit and the invalidateAll bit, so either one triggers the
		// write.
		if ((flags & 3L) != 0L)
			BindingAdapters.setText(nameText, userName);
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
			dirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
