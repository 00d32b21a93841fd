/*
 * Binds a user header whose name text changes background and icon according to a state index.
 * setStateIndex, or setVariable with id 13, stores the index and schedules a rebind.
 * executeBindings then loads the female pair of drawables for index 2, or the male pair for any
 * other index, and applies both to nameText. Bit 0x1 marks an index change and 0x2 a full
 * invalidation.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

import adapters.BindingAdapters;
import binding.BindingTags;
import app.util.ContextDrawables;

public final class MineHeaderBinding2 extends UserInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 2 to 11 are found by id. Slot 0 (the root ConstraintLayout) and slot 1 (nameText) have
     * no entry here and are found by binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bg, 2);
        sViewsWithIds.put(R.id.top_blur, 3);
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(net.garrimex.R.id.bottom, 5);
        sViewsWithIds.put(R.id.name_parent, 6);
        sViewsWithIds.put(R.id.user_name, 7);
        sViewsWithIds.put(R.id.vip_badge, 8);
        sViewsWithIds.put(R.id.mine_edit, 9);
        sViewsWithIds.put(R.id.sign_in, 10);
        sViewsWithIds.put(R.id.mine_country, 11);
    }

    public long mDirtyFlags = -1L;

    public MineHeaderBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MineHeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the slots in its own parameter order, not slot order; each cast must
        // match the view in that slot, or construction throws ClassCastException.
        super(bindingComponent, root
            , (RoundedImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[11]
            , (ImageView) bindings[9]
            , (TextView) bindings[10]
            , (ImageView) bindings[2]
            , (View) bindings[3]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            );
        this.nameText.setTag(null);
        final ConstraintLayout view5 = (ConstraintLayout) bindings[0];
        view5.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
          boolean variableSet = true;
            if (13 == variableId) {
                // The value is unboxed, so a null variable throws NullPointerException and a
                // non-Integer throws ClassCastException.
                setStateIndex((Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    @Override
    public final void setStateIndex(int StateIndex) {
        this.stateIndex = StateIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 13 hear about the change before the rebind is scheduled; the views
        // themselves change only in executeBindings.
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so an index set during the update
            // marks a new bit and is applied on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The index is read once into a local, so both drawables below are picked from the same
        // index even if it changes mid-update.
        int stateIndex = this.stateIndex;
        boolean idToString13StateIndex = false;
        Drawable AnchorAgeDataBindingBackgroundJavaLangIntToString = null;
        Drawable AnchorAgeDataBindingBackgroundJavaLangIntToString3 = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // state 2 selects the female badge drawables
            idToString13StateIndex = stateIndex == 2;
            if((dirtyFlags & 0x3L) != 0) {
                if(idToString13StateIndex) {
                        dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                }
            }
            // Example: stateIndex 1 gives anchor_age_male_bg and ic_male_white, while stateIndex 2
            // gives anchor_age_bg and ic_female_white; both are loaded through nameText's context.
            AnchorAgeDataBindingBackgroundJavaLangIntToString = ContextDrawables.getDrawable(this.nameText.getContext(), idToString13StateIndex ? R.drawable.anchor_age_bg : R.drawable.anchor_age_male_bg);
            AnchorAgeDataBindingBackgroundJavaLangIntToString3 = ContextDrawables.getDrawable(this.nameText.getContext(), idToString13StateIndex ? R.drawable.ic_female_white : R.drawable.ic_male_white);
        }
        // Without bit 0x1 or 0x2 the locals stay null and this block is skipped, so nameText keeps
        // its current background and icon.
        if ((dirtyFlags & 0x3L) != 0) {
            this.nameText.setBackground(AnchorAgeDataBindingBackgroundJavaLangIntToString);
            BindingAdapters.setDrawable(this.nameText, AnchorAgeDataBindingBackgroundJavaLangIntToString3);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This replaces pending bits with 0x2, which falls inside the 0x3 mask, so the next
            // executeBindings reapplies the drawables.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
