/*
 * Drives one screen from two variables, a message string and a loading flag. setMessage and
 * setLoading store the value, set dirty bit 0x1 or 0x2, notify observers and request a rebind,
 * while invalidateAll sets 0x4, which stands for everything. executeBindings snapshots and clears
 * the bits under the lock. It then updates the subtitle when 0x1 or 0x4 is set, and the action
 * button's background, clickability, label and text color when 0x2 or 0x4 is set.
 */
package app.databinding;

import binding.BindingTags;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanreto.live.chat.R;

public final class UpgradeBinding extends LoadingBinding  {
    /**
     * The bits are 0x1 for message, 0x2 for loading and 0x4 for a full rebind. The field starts at
     * -1 until the constructor's invalidateAll assigns 0x4.
     */
    public long mDirtyFlags = -1;

    /**
     * Slots 1 to 3 are not listed here; mapBindings finds those three views by their tags, which
     * the constructor then clears. The id-only views start at slot 4.
     */
    public static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        VIEW_IDS.put(R.id.up_backimg, 4);
        VIEW_IDS.put(R.id.up_title, 5);
        VIEW_IDS.put(R.id.up_step1, 6);
        VIEW_IDS.put(R.id.up_progress, 7);
        VIEW_IDS.put(R.id.up_step2, 8);
        VIEW_IDS.put(R.id.migrate_hint, 9);
        VIEW_IDS.put(R.id.up_migrate, 10);
        VIEW_IDS.put(R.id.up_migrate_text, 11);
        VIEW_IDS.put(R.id.up_m_progress, 12);
    }

    public UpgradeBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // A size of 13 covers slots 0 to 12.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
    }

    private UpgradeBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ProgressBar) bindings[12]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ProgressBar) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // Clears the lookup tags on the three bound views once they have been mapped.
        this.subtitleText.setTag(null);
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the mask under the lock means a setter that runs during this
        // pass sets fresh bits and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals once, so both branches below use the same values even
        // if a setter runs meanwhile.
        java.lang.String message = this.message;
        android.graphics.drawable.Drawable actionLayoutAndroidDrawableUpgrade_btn_bgLoading = null;
        int actionTextAndroidColorWhiteLoadingActionTextAndroidColorUpgrade_green = 0;
        java.lang.String actionTextAndroidStringStringGetResourceLoadingActionTextAndroidStringStringGetResourceInstalledActionTextAndroidStringStringGetResourceUpgrade_now = null;
        boolean boolLoading = false;
        boolean loading = this.loading;

        // Mask 0x6 means loading changed or a full rebind. For example, after setLoading(true) the
        // bits are 0x2: this branch runs and picks the installed background, green text, the
        // installed label and a non-clickable layout. Because 0x2 & 0x5 is 0, the subtitle is left
        // alone.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
                        actionTextAndroidColorWhiteLoadingActionTextAndroidColorUpgrade_green = ViewDataBinding.getColorFromResource(actionText, loading ? R.color.upgrade_green : R.color.white);
                        actionTextAndroidStringStringGetResourceLoadingActionTextAndroidStringStringGetResourceInstalledActionTextAndroidStringStringGetResourceUpgrade_now = actionText.getResources().getString(loading ? R.string.installed : R.string.upgrade_now);
                        // the upgrade button stays clickable only until the update is installed
                        boolLoading = !(loading);
                        actionLayoutAndroidDrawableUpgrade_btn_bgLoading = AppCompatResources.getDrawable(rootLayout.getContext(), loading ? R.drawable.upgrade_btn_installed_bg : R.drawable.upgrade_btn_bg);
        }
        // Mask 0x5 means message changed or a full rebind; a null message is passed to setText
        // unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, message);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setBackground(actionLayoutAndroidDrawableUpgrade_btn_bgLoading);
            this.rootLayout.setClickable(boolLoading);
            TextViewBindingAdapter.setText(this.actionText, actionTextAndroidStringStringGetResourceLoadingActionTextAndroidStringStringGetResourceInstalledActionTextAndroidStringStringGetResourceUpgrade_now);
            this.actionText.setTextColor(actionTextAndroidColorWhiteLoadingActionTextAndroidColorUpgrade_green);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 drops any pending 0x1 or 0x2 bit, but nothing is lost, because 0x4
            // passes both the 0x5 and the 0x6 masks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setMessage(String Message) {
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 36 is the same id that setVariable routes to setMessage.
        notifyPropertyChanged(36);
        requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 2 is the same id that setVariable routes to setLoading.
        notifyPropertyChanged(2);
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (36 == variableId) {
            // A value that is not a String fails the cast with ClassCastException.
            setMessage((java.lang.String) variable);
        }
        else if (2 == variableId) {
            // The Object is unboxed to boolean: null throws NullPointerException, and a value that
            // is not a Boolean throws ClassCastException.
            setLoading((boolean) variable);
        }
        else {
            // Any id other than 36 or 2 is reported as not set.
            variableSet = false;
        }
            return variableSet;
    }
}
