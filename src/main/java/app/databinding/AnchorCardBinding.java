/*
 * Binds a profile card layout that has no variables. The constructor locates eleven views by id
 * into a twelve-slot array and passes nine of them to the base binding. It then clears the root
 * tag, stores itself on the root view and calls invalidateAll. setVariable stores nothing and
 * onFieldChange always returns false, so executeBindings has nothing to apply and only clears the
 * dirty flags, which turns hasPendingBindings false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;
import binding.BindingTags;

@SuppressWarnings("unchecked")
public final class AnchorCardBinding extends ProfileCardBinding {

    @NonNull
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root ConstraintLayout; these ids fill slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anchor_img, 1);
        sViewsWithIds.put(R.id.place_holder, 2);
        sViewsWithIds.put(R.id.anchor_status, 3);
        sViewsWithIds.put(R.id.anchor_status_flag, 4);
        sViewsWithIds.put(R.id.anchor_status_des, 5);
        sViewsWithIds.put(R.id.anchor_info, 6);
        sViewsWithIds.put(R.id.anchor_name, 7);
        sViewsWithIds.put(R.id.middle_parent, 8);
        sViewsWithIds.put(R.id.anchor_age, 9);
        sViewsWithIds.put(R.id.anchor_country, 10);
        sViewsWithIds.put(R.id.anchor_des, 11);
    }

    /**
     * Starts fully dirty until invalidateAll narrows the flags to 0x1.
     */
    public long dirtyFlags = -1;

    public AnchorCardBinding(@NonNull final View view, @Nullable final DataBindingComponent root) {
        // 12 slots: the root plus the eleven mapped ids.
        this(view, root, ViewDataBinding.mapBindings(root, view, 12, null, sViewsWithIds));
    }

    // the views are looked up once and shared by the super call and the tag reset
    private AnchorCardBinding(final View view, final DataBindingComponent root, final Object[] bindings) {

        // Arguments go in the base constructor's parameter order, not slot order, so slots 9, 10
        // and 11 come first. A cast that does not match the layout's actual view type throws
        // ClassCastException here.
        super(root, view, (TextView) bindings[9],
            (TextView) bindings[10],
            (TextView) bindings[11],
            (RoundedImageView) bindings[1],
            (TextView) bindings[7],
            (ConstraintLayout) bindings[3],
            (TextView) bindings[5],
            (View) bindings[4],
            (ImageView) bindings[2]
        );

        // these views are cast but not handed to the base binding
        final ConstraintLayout anchorInfo = (ConstraintLayout) bindings[6];
        final LinearLayout middleParent = (LinearLayout) bindings[8];

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Stores this binding on the root view under the shared key, so getTag with that key
        // returns it.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A nonzero value keeps hasPendingBindings true until executeBindings runs.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
        final int localFieldId,
        @NonNull final Object object,
        final int fieldId
    ) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no variables there is nothing to read; clearing the flags is all that makes
            // hasPendingBindings report false.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Reports every id as handled while storing nothing, so a value passed here has no effect
        // on the views.
        return true;
    }
}
