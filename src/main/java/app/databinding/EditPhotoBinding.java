/*
 * Binding for a form layout that carries no variables. The constructor maps twelve slots, with
 * slot 0 the root and slots 1 to 11 the ids below, passes eleven of them to CardFormBinding and
 * schedules one rebind. That rebind, like every later one, only zeroes the dirty flag, since
 * executeBindings has nothing to evaluate; hasPendingBindings therefore reports true only between
 * invalidateAll and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import binding.BindingTags;
import com.lanreto.livechat.ui.widgets.EditTextWorkAround;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

import net.garrimex.R;

public final class EditPhotoBinding extends CardFormBinding {
    public static final SparseIntArray sViewIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sViewIds.put(com.lanreto.live.chat.R.id.index1, 2);
        sViewIds.put(com.lanreto.live.chat.R.id.index2, 3);
        sViewIds.put(com.lanreto.live.chat.R.id.tv_hint, 4);
        sViewIds.put(com.lanreto.live.chat.R.id.cv_avatar, 5);
        sViewIds.put(com.lanreto.live.chat.R.id.iv_avatar, 6);
        sViewIds.put(com.lanreto.live.chat.R.id.iv_camera, 7);
        sViewIds.put(com.lanreto.live.chat.R.id.et, 8);
        sViewIds.put(com.lanreto.live.chat.R.id.iv_delete, 9);
        sViewIds.put(com.lanreto.live.chat.R.id.view_line, 10);
        sViewIds.put(com.lanreto.live.chat.R.id.tv_next, 11);
    }

    public EditPhotoBinding(View view, DataBindingComponent bindingComponent) {
        // The 12 is the slot count, indexes 0 to 11.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, sViewIds));
    }

    private EditPhotoBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Arguments follow CardFormBinding's parameter order, not slot order: 5, 8, 2, 3, 6, 7, 9,
        // 1, 4, 11, 10.
        super(bindingComponent, view,
                (CardView) objArr[5], (EditTextWorkAround) objArr[8], (TextView) objArr[2], (TextView) objArr[3],
                (RoundedImageView) objArr[6],
                (CardView) objArr[7], (ImageView) objArr[9], (TextView) objArr[1], (TextView) objArr[4],
                (TextView) objArr[11], (View) objArr[10]);
        // invalidateAll replaces this at once with 1.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Accepts every id and ignores the value, as this binding has no variable fields to hold
        // it.
        return true;
    }
}
