/*
 * Binds one language header row made of a clickable container, a title text and a divider.
 * setVariable accepts a LanguageHeaderItem (id 29, bit 1) and a click listener (id 41, bit 2);
 * invalidateAll sets bit 4, and each change requests a rebind. executeBindings reads and clears
 * the flags under the lock. It then applies the listener when bit 2 or 4 is set, and the title,
 * text color and divider visibility when bit 1 or 4 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import adapters.BindingAdapters;
import app.chat.anchor.LanguageHeaderItem;
import binding.BindingTags;

public final class UserInfoBinding2 extends ActionBinding {

    /**
     * Bit 1 is the item, bit 2 the listener and bit 4 a full refresh. Every bit is set until the
     * constructor's invalidateAll sets the value to 4.
     */
    public long dirtyFlags = -1;

    /**
     * Held in this class rather than in ActionBinding and assigned from slot 2 of the mapped
     * array.
     */
    public final View divider;

    public UserInfoBinding2(@NonNull View _root, DataBindingComponent bindingComponent) {
        // No id map is passed, so none of the three slots is filled by id lookup.
        this(_root, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, _root, 3, null, null));
    }

    private UserInfoBinding2(View _root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 0 is the container that receives the listener, and slot 1 the text that shows the
        // title.
        super(bindingComponent, _root, (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        this.container.setTag(null);
        this.actionText.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        // Keyed tag lets the binding be recovered from the root view.
        _root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is in both masks, 5 and 6, so the next pass reapplies the listener and all
            // item-driven values.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Stores the item directly rather than through a setter, then marks bit 1 and notifies
        // observers of property 29.
        if (29 == variableId) {
            this.mViewModel = (LanguageHeaderItem) variable;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(29);
            requestRebind();
        } else if (41 == variableId) {
            // 41 goes through setClickListener, which marks bit 2; other ids return false.
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        // Locked so this OR cannot interleave with executeBindings clearing the flags.
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read after the flags are taken, so a concurrent setter either lands in this
        // pass or leaves its bit for the next pass.
        LanguageHeaderItem viewModel = this.mViewModel;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        boolean viewModelSelected = false;
        int viewModelSelectedViewVISIBLEViewGONE = 0;
        int viewModelSelectedTvTPinktPinkFF3aa0TWhiteAlpha50 = 0;
        java.lang.String viewModelTitle = null;

        // Mask 5 is bit 1 or bit 4. A null item leaves selected false and title null, which gives
        // the unselected look with no title.
        if ((dirtyFlags & 5) != 0) {

                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.selected;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
            if ((dirtyFlags & 5) != 0) {
                if (viewModelSelected) {
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                }
                else {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                }
            }

            // read viewModel.selected ? View.VISIBLE : View.GONE
            viewModelSelectedViewVISIBLEViewGONE = viewModelSelected ? View.VISIBLE : View.GONE;
            // read viewModel.selected ? R.color.pink_ff3aa0 : R.color.white_alpha_50
            viewModelSelectedTvTPinktPinkFF3aa0TWhiteAlpha50 = ViewDataBinding.getColorFromResource(this.actionText, viewModelSelected
                            ? R.color.pink_ff3aa0 : R.color.white_alpha_50);
        }
        // Mask 6 is bit 2 or bit 4. After only setVariable(29, item) the flags are 1, and 1 & 6 =
        // 0, so the listener is not reapplied.
        if ((dirtyFlags & 6) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        // Worked case: when selected is true the divider is VISIBLE and the text color is
        // pink_ff3aa0; when it is false the divider is GONE and the color is white_alpha_50,
        // resolved for actionText.
        if ((dirtyFlags & 5) != 0) {
            BindingAdapters.bindText(this.actionText, viewModelTitle);
            this.actionText.setTextColor(viewModelSelectedTvTPinktPinkFF3aa0TWhiteAlpha50);
            this.divider.setVisibility(viewModelSelectedViewVISIBLEViewGONE);
        }
    }
}
