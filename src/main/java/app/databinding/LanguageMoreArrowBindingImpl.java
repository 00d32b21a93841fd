/*
 * Binds a clickable row from a ClickItem and a click listener. The text color, the end compound
 * arrow and the visibility of a third view all follow item.selected, and the listener goes on the
 * row layout. The setters record which input changed as a bit in mDirtyFlags and request a rebind;
 * executeBindings takes and clears those bits under the lock, then updates only the views whose
 * inputs are dirty.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import binding.BindingTags;
import app.chat.anchor.ClickItem;
import app.util.ContextDrawables;

public final class LanguageMoreArrowBindingImpl extends ClickableRowBinding {

    /**
     * Bit 1 means item changed, bit 2 means clickListener changed, and bit 4 means everything must
     * be rebound.
     */
    public long mDirtyFlags = -1L;

    public final View mcBinding0;

    public LanguageMoreArrowBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private LanguageMoreArrowBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view,
                (ConstraintLayout) bindings[0],
                (TextView) bindings[1]);
        this.rowLayout.setTag(null);
        this.rowText.setTag(null);
        mcBinding0 = (View) bindings[2];
        mcBinding0.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        boolean isHandled = true;
        // Id 29 stores the item and id 41 routes to setClickListener. Any other id returns false,
        // so the caller knows it was not handled.
        if (29 == variableId) {
            item = (ClickItem) variableValue;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(29);
            requestRebind();
        } else if (41 == variableId) {
            setClickListener((View.OnClickListener) variableValue);
        } else {
            isHandled = false;
        }
        return isHandled;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        Drawable vmItemIconAndroidDrawableR = null;
        int itemCheckedRowTextAndroidColorPink24123 = 0;
        int rowTextCompoundPaddingPixelOffset = 0;

        synchronized (this) {
            // The flags are snapshotted and reset under the lock, so a setter running meanwhile
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ClickItem item = this.item;
        View.OnClickListener clickListener = this.clickListener;

        // Mask 5 selects item changes (1) and full invalidation (4). For example, after only
        // setClickListener the flags are 2 and 2 & 5 is 0, so the text and arrow are left as they
        // are.
        final long dirtyFlagsForItem = dirtyFlags & 5L;
        if (dirtyFlagsForItem != 0L) {
            boolean itemChecked = false;
            // A null item is treated as unselected: grey arrow, white_alpha_50 text and mcBinding0
            // GONE.
            if (item != null) {
                final boolean itemChecked1 = item.selected;
                itemChecked = itemChecked1;
            }
            if (dirtyFlagsForItem != 0L) {
                if (itemChecked) {
                    dirtyFlags |= 0x10L;//1L << 4
                    dirtyFlags |= 0x40L;//1L << 6
                    dirtyFlags |= 0x100L;//1L << 8
                } else {
                    dirtyFlags |= 8L;//1L << 3
                    dirtyFlags |= 0x20L;//1L << 5
                    dirtyFlags |= 0x80L;//1L << 7
                }
            }

            vmItemIconAndroidDrawableR = ContextDrawables.getDrawable(rowText.getContext(),
                    itemChecked ? R.drawable.ic_language_more_arrow : R.drawable.ic_language_more_arrow_grey);
            itemCheckedRowTextAndroidColorPink24123 = itemChecked ? R.color.pink_ff3aa0 :
                    R.color.white_alpha_50;
            itemCheckedRowTextAndroidColorPink24123 = ViewDataBinding.getColorFromResource(rowText, itemCheckedRowTextAndroidColorPink24123);
            // The name is misleading: this is a visibility value for mcBinding0. A checked row
            // hides it.
            rowTextCompoundPaddingPixelOffset = itemChecked ? View.VISIBLE : View.GONE;
        }

        // Mask 6 covers clickListener changes (2) and full invalidation (4), so a new item alone
        // does not reset the listener.
        if ((6L & dirtyFlags) != 0) {
            this.rowLayout.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 5L) != 0) {
            this.rowText.setTextColor(itemCheckedRowTextAndroidColorPink24123);
            TextView textView = this.rowText;
            // setCompoundDrawablesRelative draws with the bounds already on the drawable, so they
            // are first set to its intrinsic size; this is skipped for a null drawable.
            if (vmItemIconAndroidDrawableR != null) {
                vmItemIconAndroidDrawableR.setBounds(0, 0, vmItemIconAndroidDrawableR.getIntrinsicWidth(),
                        vmItemIconAndroidDrawableR.getIntrinsicHeight());
            }
            // Keeps the current start, top and bottom drawables and replaces only the end one with
            // the arrow.
            Drawable[] drawables = textView.getCompoundDrawablesRelative();

            textView.setCompoundDrawablesRelative(drawables[0],
                    drawables[1], vmItemIconAndroidDrawableR, drawables[3]);
            // mcBinding0 ends up VISIBLE for a selected item and GONE otherwise.
            this.mcBinding0.setVisibility(rowTextCompoundPaddingPixelOffset);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls in both masks, so a full rebind updates the listener and every
            // item-driven view.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int changedFieldBitPosition, Object changedSource, int fieldLocalId) {
        return false;
    }

}
