/*
 * Binds a permission dialog layout to the two text views its superclass holds, with no bound data.
 * The constructor maps eight slots, passes the content and title texts up, checks the types of the
 * other five views, tags the root and marks it dirty. executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

import com.lanreto.live.chat.R;

public final class PermissionDialogBinding extends TwoTextBinding4 {

    /**
     * Seven ids fill slots 1 to 7, with slot 0 as the root, so the array size passed to
     * mapBindings is 8.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.btn_close, 1);
        VIEW_IDS.put(R.id.ll_content, 2);
        VIEW_IDS.put(R.id.dialog_title, 3);
        VIEW_IDS.put(R.id.dialog_content, 4);
        VIEW_IDS.put(R.id.btn_permission, 5);
        VIEW_IDS.put(R.id.iv_icon, 6);
        VIEW_IDS.put(R.id.dialog_settings, 7);
    }

    public PermissionDialogBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, VIEW_IDS));
    }

    private PermissionDialogBinding(DataBindingComponent component, View view, Object[] objects) {
        // Slot 4 (dialog_content) is passed before slot 3 (dialog_title); keep this order when
        // editing the call.
        super(component, view, (TextView) objects[4], (TextView) objects[3]);
        // only check the view types
        Button closeButton = (Button) objects[1];
        Button permissionButton = (Button) objects[5];
        Button settingsButton = (Button) objects[7];
        ImageView icon = (ImageView) objects[6];
        LinearLayout content = (LinearLayout) objects[2];
        ((ConstraintLayout) objects[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, though the layout stores no variable.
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
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single flag value 1L stands for a full pass, since the layout holds no
            // variables.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObj, int fieldId) {
        return false;
    }
}
