/*
 * Binds a profile row with an avatar, gender badge, age, name and country, and has no variables.
 * mapBindings fills eight slots, and the viewIds table supplies slots 1–7 with ids from two R
 * classes. The constructor passes six slots to AvatarRowBinding; the gender container slot is not
 * passed on. dirtyFlags is the only state: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings clears it without touching a view, and hasPendingBindings reports whether it is
 * non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

import net.garrimex.R;

import binding.BindingTags;

public final class GenderBinding extends AvatarRowBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIds = sparseArray;
        sparseArray.put(R.id.icon, 1);
        sparseArray.put(com.lanreto.live.chat.R.id.cl_gender, 2);
        sparseArray.put(com.lanreto.live.chat.R.id.gender_bg, 3);
        sparseArray.put(com.lanreto.live.chat.R.id.iv_gender, 4);
        sparseArray.put(com.lanreto.live.chat.R.id.tv_age, 5);
        sparseArray.put(com.lanreto.live.chat.R.id.name, 6);
        sparseArray.put(com.lanreto.live.chat.R.id.country, 7);
    }

    public GenderBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIds));
    }

    private GenderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments go in superclass order, not slot order: country (7), gender_bg (3), icon (1),
        // iv_gender (4), name (6), tv_age (5).
        super(bindingComponent, view, (TextView) bindings[7], (View) bindings[3], (RoundedImageView) bindings[1],
                (ImageView) bindings[4], (TextView) bindings[6], (TextView) bindings[5]);
        ConstraintLayout genderLayout = (ConstraintLayout) bindings[2];
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stored under BindingTags.dataBinding so the root view leads back to this binding.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int id, Object data) {
        // Any id is accepted and the value dropped.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This 1 replaces the constructor's -1.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object values, int fieldId) {
        // With no observed fields, this always reports no change.
        return false;
    }
}
