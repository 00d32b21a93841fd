/*
 * Binds the login screen, which has no variables: twenty-two IDed views are mapped into slots 1 to
 * 22 with the root constraint layout in slot 0, sixteen of them are passed to the base binding,
 * and six more are only cast. Because there is nothing to bind, each pass just clears the dirty
 * flags, and setVariable accepts any id without storing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;

public final class LoginBinding extends MainContentBinding {

    /**
     * Indexes 1 to 22 are each assigned once; the constructor's casts rely on these exact
     * positions.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.login_logo, 1);
        sViewsWithIds.put(R.id.root_layout, 2);
        sViewsWithIds.put(R.id.ll_buttons, 3);
        sViewsWithIds.put(R.id.cl_buttons, 4);
        sViewsWithIds.put(R.id.iv_fb, 5);
        sViewsWithIds.put(R.id.iv_google, 6);
        sViewsWithIds.put(R.id.iv_visitor, 7);
        sViewsWithIds.put(R.id.tv_fb, 8);
        sViewsWithIds.put(R.id.tv_google, 9);
        sViewsWithIds.put(R.id.tv_visitor, 10);
        sViewsWithIds.put(R.id.cl_fb, 11);
        sViewsWithIds.put(R.id.iv_fb1, 12);
        sViewsWithIds.put(R.id.tv_fb1, 13);
        sViewsWithIds.put(R.id.cl_google, 14);
        sViewsWithIds.put(R.id.iv_google1, 15);
        sViewsWithIds.put(R.id.tv_google1, 16);
        sViewsWithIds.put(R.id.fb_container, 17);
        sViewsWithIds.put(R.id.gp_container, 18);
        sViewsWithIds.put(R.id.view_account_login, 19);
        sViewsWithIds.put(R.id.tv_policy, 20);
        sViewsWithIds.put(R.id.view_top, 21);
        sViewsWithIds.put(R.id.login_close, 22);
    }

    public LoginBinding(View view, DataBindingComponent bindingComponent) {
        // Twenty-three slots: the root at 0 plus the twenty-two mapped IDs.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 23, null, sViewsWithIds));
    }

    private LoginBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the base constructor, not slot order; for example the close icon is
        // slot 22 but the eighth argument, and the top view, slot 21, comes last.
        super(bindingComponent, view,
              (ConstraintLayout) bindings[4],
              (ConstraintLayout) bindings[11],
              (ConstraintLayout) bindings[14],
              (ImageView) bindings[5],
              (ImageView) bindings[6],
              (ImageView) bindings[7],
              (LinearLayout) bindings[3],
              (ImageView) bindings[22],
              (TextView) bindings[8],
              (TextView) bindings[13],
              (TextView) bindings[9],
              (TextView) bindings[16],
              (TextView) bindings[20],
              (TextView) bindings[10],
              (TextView) bindings[19],
              (View) bindings[21]);
        // these views have no field in the base binding but are still type-checked
        Group fbContainer = (Group) bindings[17];
        // A mismatched view type in the layout fails here with ClassCastException when the binding
        // is built.
        Group gpContainer = (Group) bindings[18];
        ImageView fbIcon1 = (ImageView) bindings[12];
        ImageView googleIcon1 = (ImageView) bindings[15];
        ImageView loginLogo = (ImageView) bindings[1];
        LinearLayout rootLayout = (LinearLayout) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        // Leaves the flags at 1 and schedules a rebind; the pass that follows only zeroes them.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing else to apply: clearing the flags is what makes hasPendingBindings return
            // false afterwards.
            this.mDirtyFlags = 0L;
        }
        return;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports success for any id while storing nothing.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
        return;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
