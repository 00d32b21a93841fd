/*
 * Binds a settings screen whose title text calls the activity's logOut when clicked. Calling
 * setActivity, or setVariable with ID 11, stores the MiSettingActivity, sets dirty bit 1 and
 * requests a rebind; invalidateAll sets bit 2. executeBindings then builds or reuses one
 * LogOutClickListener aimed at the current activity and sets it on the title text. With no
 * activity, the title loses its click handler. The toolbar and the settings RecyclerView are found
 * by ID and only handed to the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.setting.MiSettingActivity;
import com.lanreto.livechat.ui.widgets.Toolbar;

import binding.BindingTags;

public final class SettingBinding2 extends SettingBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created the first time it is needed and then kept; each rebind only swaps in the current
     * activity.
     */
    public LogOutClickListener clickListener;
    public long mDirtyFlags;

    public SettingBinding2(View view, DataBindingComponent bindingComponent) {
        // Four slots: the root, the title text found by tag, the toolbar at 2 and setting_rv at 3.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private SettingBinding2(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The RecyclerView (slot 3) is passed before the toolbar (slot 2).
        super(bindingComponent, view, (TextView) bindings[1], (RecyclerView) bindings[3], (Toolbar) bindings[2]);
        this.mDirtyFlags = -1L;
        // Clears the layout tag that mapBindings used to find the title text.
        this.titleText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.setting_rv, 3);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Accepts only ID 11; a value that is not a MiSettingActivity throws ClassCastException.
        if (11 != i) {
            return false;
        }
        setActivity((MiSettingActivity) obj);
        return true;
    }

    @Override // app.databinding.SettingBinding
    public void setActivity(MiSettingActivity miSettingActivity) {
        this.mActivity = miSettingActivity;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of property 11 before the rebind runs.
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        LogOutClickListener logOutClickListener;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MiSettingActivity miSettingActivity2 = this.mActivity;
        // Mask 3 covers the activity bit and the full-rebind bit. For example, setActivity(a)
        // gives j = 1, a listener that targets a, and a clickable title text.
        long j2 = j & 3;
        // A null activity leaves the listener null, so the click handler is removed instead of
        // keeping a previous activity.
        if (j2 == 0 || miSettingActivity2 == null) {
            logOutClickListener = null;
        } else {
            LogOutClickListener logOutClickListener2 = this.clickListener;
            if (logOutClickListener2 == null) {
                logOutClickListener = new LogOutClickListener();
                this.clickListener = logOutClickListener;
            } else {
                logOutClickListener = logOutClickListener2;
            }
            logOutClickListener.activity = miSettingActivity2;
        }
        // Writes the listener only when one of the two bits was set.
        if (j2 != 0) {
            this.titleText.setOnClickListener(logOutClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Passes the clicked view to logOut; executeBindings sets activity before it attaches the
     * listener.
     */
    public static final class LogOutClickListener implements View.OnClickListener {
        public MiSettingActivity activity;

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            this.activity.logOut(view);
        }
    }
}
