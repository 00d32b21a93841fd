/*
 * Renders one selectable filter item from six inputs: five booleans set through setters, and a
 * material whose url is loaded into the top image. Each setter stores its value, ORs its own bit
 * into dirtyFlags under the lock and requests a rebind. executeBindings later takes and clears
 * those bits and writes only the views whose inputs changed. The bits are 1 showImage, 2 showText,
 * 4 showBadge, 8 showDivider, 0x10 material, 0x20 showMore, and 0x40 for invalidateAll.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$Material;
import com.lanreto.livechat.support.mvvm.utility.ImageHelper;
import com.lanreto.livechat.support.mvvm.utility.ImageSize;

import app.util.ContextDrawables;
import adapter.ImageBindingAdapter;
import binding.BindingTags;

public final class FilterItemBinding extends MaterialBinding {
	public long dirtyFlags = -1L;
	public final FrameLayout frame;
	public final AppCompatImageView imageTop;
	public final AppCompatImageView imageBottom;
	public final AppCompatImageView imageCorner;
	public final ProgressBar loading;

	public FilterItemBinding(View view, DataBindingComponent component) {
		// Five slots, read below in order 0 to 4, with the frame at 0.
		this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null));
	}

	// Receives the views mapped from the layout before the super constructor runs.
	private FilterItemBinding(DataBindingComponent component, View view, Object[] bindings) {
		super(view, component);
		frame = (FrameLayout) bindings[0];
		frame.setTag(null);
		imageTop = (AppCompatImageView) bindings[1];
		imageTop.setTag(null);
		imageBottom = (AppCompatImageView) bindings[2];
		imageBottom.setTag(null);
		imageCorner = (AppCompatImageView) bindings[3];
		imageCorner.setTag(null);
		loading = (ProgressBar) bindings[4];
		loading.setTag(null);
		view.setTag(BindingTags.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// Routes ids 24, 21, 17, 40 and 18 to the boolean setters and id 33 to the material; any
		// other id returns false. A null or non-Boolean value for a boolean id fails while casting
		// or unboxing.
		if (24 == variableId)
			setShowImage((Boolean) variable);
		else if (21 == variableId)
			setShowText((Boolean) variable);
		else if (17 == variableId)
			setShowBadge((Boolean) variable);
		else if (40 == variableId) {
			setShowDivider((Boolean) variable);
		} else if (33 == variableId) {
			// The material has no setter here, so its bit, notification and rebind request are
			// done inline.
			material = (VCProto$Material) variable;
			synchronized (this) {
				dirtyFlags = dirtyFlags | 0x10L;
			}
			notifyPropertyChanged(33);
			requestRebind();
		} else {
			if (18 != variableId)
				return false;
			setShowMore((Boolean) variable);
		}
		return true;
	}

	@Override
	public final void setShowBadge(boolean locked) {
		showBadge = locked;
		synchronized (this) {
			dirtyFlags = dirtyFlags | 4L;
		}
		notifyPropertyChanged(17);
		requestRebind();
	}

	@Override
	public final void setShowMore(boolean highlighted) {
		showMore = highlighted;
		synchronized (this) {
			dirtyFlags = dirtyFlags | 0x20L;
		}
		notifyPropertyChanged(18);
		requestRebind();
	}

	@Override
	public final void setShowText(boolean disabled) {
		showText = disabled;
		synchronized (this) {
			dirtyFlags = dirtyFlags | 2L;
		}
		notifyPropertyChanged(21);
		requestRebind();
	}

	@Override
	public final void setShowImage(boolean selected) {
		showImage = selected;
		synchronized (this) {
			dirtyFlags = dirtyFlags | 1L;
		}
		notifyPropertyChanged(24);
		requestRebind();
	}

	@Override
	public final void setShowDivider(boolean vip) {
		showDivider = vip;
		synchronized (this) {
			dirtyFlags = dirtyFlags | 8L;
		}
		notifyPropertyChanged(40);
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		long flags;
		synchronized (this) {
			// The snapshot and the clear happen under one lock. A setter racing with this method
			// therefore leaves its bit for the next pass instead of losing it.
			flags = dirtyFlags;
			dirtyFlags = 0L;
		}
		boolean selected = showImage;
		boolean disabled = showText;
		boolean locked = showBadge;
		boolean vip = showDivider;
		VCProto$Material material = this.material;
		boolean highlighted = showMore;
		// Background: when bit 1 or 0x40 is set, a true showImage picks filter_item_selected_bg
		// and a false one picks transparent_bg.
		long selectedFlags = flags & 0x41L;
		Drawable drawable;
		if (selectedFlags != 0L) {
			if (selectedFlags != 0L)
				flags |= selected ? 0x100000L : 0x80000L;
			Context context;
			int backgroundRes;
			if (selected) {
				context = frame.getContext();
				backgroundRes = R.drawable.filter_item_selected_bg;
			} else {
				context = frame.getContext();
				backgroundRes = R.drawable.transparent_bg;
			}
			drawable = ContextDrawables.getDrawable(context, backgroundRes);
		} else {
			drawable = null;
		}

		// Alpha for the top image is 0.5 when showText is true, else 1.0. The 0.0 fallback is
		// never applied, because the setAlpha call needs the same bits.
		long disabledFlags = flags & 0x42L;
		float alpha;
		if (disabledFlags != 0L) {
			if (disabledFlags != 0L) {
				if (disabled)
					flags |= 0x400L;
				else
					flags |= 0x200L;
			}
			if ((flags & 0x20000L) != 0L) {
				if (disabled)
					flags |= 0x1000L;
				else
					flags |= 0x800L;
			}
			if ((flags & 0x200000L) != 0L) {
				if (disabled)
					flags |= 0x1000000L;
				else
					flags |= 0x800000L;
			}
			alpha = disabled ? 0.5F : 1.0F;
		} else {
			alpha = 0.0F;
		}

		// Bits 0x2, 0x4 or 0x40 record showBadge into flags. True sets 0x40000 and 0x400000; false
		// sets 0x20000 and 0x200000, which drive the visibility steps below.
		long lockedFlags = flags & 0x46L;
		if (lockedFlags != 0L && lockedFlags != 0L) {
			if (locked)
				flags = flags | 0x40000L | 0x400000L;
			else
				flags = flags | 0x20000L | 0x200000L;
		}

		long vipFlags = flags & 0x48L;
		int badgeRes;
		if (vipFlags != 0L) {
			if (vipFlags != 0L) {
				if (vip)
					flags |= 0x100L;
				else
					flags |= 0x80L;
			}
			if ((flags & 0x2000L) != 0L) {
				if (vip)
					flags |= 0x10000L;
				else
					flags |= 0x8000L;
			}
			// The badge image is ic_sticker_vip when showDivider is true, else lable_sound; it is
			// applied only when bit 8 or 0x40 is set.
			badgeRes = vip ? R.drawable.ic_sticker_vip : R.drawable.lable_sound;
		} else {
			badgeRes = 0;
		}

		String url = (flags & 0x50L) != 0L && material != null ? material.url : null;

		// showMore records 0x4000 when true and 0x2000 when false; 0x2000 decides the corner
		// below.
		long highlightedFlags = flags & 0x68L;
		if (highlightedFlags != 0L && highlightedFlags != 0L) {
			if (highlighted)
				flags |= 0x4000L;
			else
				flags |= 0x2000L;
		}

		int hiddenVisibility = View.GONE;
		int bottomVisibility;
		int loadingVisibility;
		// Reached only when showBadge was false. For example, showText true gives bottomVisibility
		// GONE and loadingVisibility VISIBLE, while showText false gives VISIBLE and GONE.
		if ((flags & 0x220000L) != 0L) {
			if ((flags & 0x42L) != 0L) {
				if (disabled)
					flags |= 0x400L;
				else
					flags |= 0x200L;
			}
			if ((flags & 0x20000L) != 0L) {
				if (disabled)
					flags |= 0x1000L;
				else
					flags |= 0x800L;
			}
			if ((flags & 0x200000L) != 0L) {
				if (disabled)
					flags |= 0x1000000L;
				else
					flags |= 0x800000L;
			}
			// If the item is not locked and is disabled, the bottom image is hidden.
			bottomVisibility = (flags & 0x20000L) != 0L && disabled ? View.GONE : View.VISIBLE;
			loadingVisibility = (flags & 0x200000L) != 0L && !disabled ? View.GONE : View.VISIBLE;
		} else {
			loadingVisibility = View.VISIBLE;
			bottomVisibility = View.VISIBLE;
		}

		int cornerVisibility;
		// With showMore false, the corner follows showDivider: VISIBLE when true, GONE when false.
		if ((flags & 0x2000L) != 0L) {
			if ((flags & 0x48L) != 0L) {
				if (vip)
					flags |= 0x100L;
				else
					flags |= 0x80L;
			}
			if ((flags & 0x2000L) != 0L) {
				if (vip)
					flags |= 0x10000L;
				else
					flags |= 0x8000L;
			}
			if (!vip)
				cornerVisibility = View.GONE;
			else
				cornerVisibility = View.VISIBLE;
		} else {
			cornerVisibility = View.VISIBLE;
		}
		long cornerFlags = flags & 0x68L;
		// A true showMore forces the corner VISIBLE whatever showDivider is. So showMore false
		// with showDivider false is the only case that hides it.
		if (cornerFlags == 0L || highlighted)
			cornerVisibility = View.VISIBLE;

		long visibilityFlags = flags & 0x46L;
		int progressVisibility;
		int imageVisibility;
		// A true showBadge hides both the bottom image and the loading bar; otherwise the values
		// from the showText step apply. For example, showBadge false with showText false shows the
		// bottom image and hides the loading bar.
		if (visibilityFlags != 0L) {
			progressVisibility = !locked ? loadingVisibility : hiddenVisibility;
			imageVisibility = locked ? View.GONE : bottomVisibility;
		} else {
			imageVisibility = View.VISIBLE;
			progressVisibility = View.VISIBLE;
		}

		// Each view is written only when one of its input bits, or 0x40, was set, so unchanged
		// views are not touched.
		if ((0x41L & flags) != 0L)
			frame.setBackground(drawable);
		if ((flags & 0x42L) != 0L && ViewDataBinding.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			imageTop.setAlpha(alpha);
		if ((flags & 0x50L) != 0L) {
			AppCompatImageView view = imageTop;
			// Requests at least the filter item size from ImageHelper, with ic_sticker_placeholder
			// as the placeholder drawable; a null url is passed through as is.
			ImageBindingAdapter.loadImageAtLeast(view, url,
					ContextDrawables.getDrawable(view.getContext(), R.drawable.ic_sticker_placeholder),
					ImageSize.createAtLeastSize(ImageHelper.getFilterItemSize()));
		}
		if (visibilityFlags != 0L) {
			imageBottom.setVisibility(imageVisibility);
			loading.setVisibility(progressVisibility);
		}
		if (cornerFlags != 0L)
			imageCorner.setVisibility(cornerVisibility);
		if ((flags & 0x48L) != 0L)
			imageCorner.setImageResource(badgeRes);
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
			// Sets only bit 0x40, which every change mask in executeBindings includes, so the next
			// pass rewrites all views.
			dirtyFlags = 64L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
