/*
 * Binds a toggle-style layout to two boolean variables, enabled and checked. Each setter stores
 * its value, sets its own dirty bit and requests a rebind. executeBindings takes and clears the
 * bits under the lock and updates only the affected outputs. The progress bar is shown only when
 * the view is disabled and checked, and the icon is dimmed to half alpha while checked.
 */
package app.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;
import binding.BindingTags;

public final class VipBinding extends ToggleBinding {

    public static final SparseIntArray viewIds;

    static {
        // The ids map to slots 3 to 5. Slot 1 holds the tagged icon view and slot 2 the tagged
        // progress bar, with the root in slot 0.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_coins, 3);
        viewIds.put(R.id.iv_vip, 4);
        viewIds.put(R.id.iv_special, 5);
    }

    public final ProgressBar progressBar;
    /**
     * Bit 0 is enabled, bit 1 checked and bit 2 a full rebind; bits 0x8 to 0x100 only record the
     * branches taken inside executeBindings.
     */
    public long dirtyFlags = -1;

    public VipBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private VipBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[5], (ImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[3]);
        this.iconView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {

            // Unboxing a null Boolean here throws NullPointerException.
            setEnabled((Boolean) variable);
        } else if (21 == variableId) {

            setChecked((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(boolean enabled) {

        this.isEnabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);

        requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {

        this.isChecked = checked;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);

        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isEnabled = this.isEnabled;
        boolean isChecked = this.isChecked;

        int isEnabledInt2 = 0;
        float isEnabledFloat3 = 0f;
        int isCheckedProgressBarAndroidVisibilityView = 0;
        // Mask 7 covers any change, and mask 6 covers a checked change or a full rebind.
        if ((dirtyFlags & 7) != 0) {
            if (isEnabled) {
                dirtyFlags = dirtyFlags | 0x40;
            } else {
                dirtyFlags = dirtyFlags | 0x20;
            }
        }
        if ((dirtyFlags & 6) != 0) {
            if (isChecked) {
                dirtyFlags = dirtyFlags | 16;
            } else {
                dirtyFlags = dirtyFlags | 8;
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if (isChecked) {
                    dirtyFlags = dirtyFlags | 0x100;
                } else {
                    dirtyFlags = dirtyFlags | 128;
                }
            }
        }
        // Bit 0x20 means enabled is false, so the checked-based visibility is computed only then;
        // when enabled is true it stays 0 and is not read.
        if ((dirtyFlags & 0x20L) != 0) {
            if ((dirtyFlags & 6) != 0) {
                if (isChecked) {
                    dirtyFlags = dirtyFlags | 16;
                } else {
                    dirtyFlags = dirtyFlags | 8;
                }
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if (isChecked) {
                    dirtyFlags = dirtyFlags | 0x100;
                } else {
                    dirtyFlags = dirtyFlags | 128;
                }
            }


            // Read isChecked ? View.VISIBLE : View.GONE
            isCheckedProgressBarAndroidVisibilityView = (isChecked) ? (View.VISIBLE) : (View.GONE);
        }
        // Example: enabled false and checked true gives VISIBLE; enabled true always gives GONE.
        if ((dirtyFlags & 7) != 0) {

            // Read isEnabled ? View.GONE : (isChecked ? View.VISIBLE : View.GONE)
            isEnabledInt2 = (isEnabled) ? (View.GONE) : isCheckedProgressBarAndroidVisibilityView;
        }
        // Example: setChecked(false) alone leaves the flags at 2, so the alpha becomes 1f and the
        // progress bar visibility is recomputed from both values.
        if ((dirtyFlags & 6) != 0) {

            // Read isChecked ? 0.5f : 1f
            isEnabledFloat3 = (isChecked) ? (0.5f) : (1f);
        }
        if ((dirtyFlags & 7) != 0) {

            // Example: setEnabled(true) alone leaves the flags at 1, so only this call runs; it
            // hides the progress bar and leaves the alpha as it was.
            this.progressBar.setVisibility(isEnabledInt2);
        }
        // View.setAlpha needs API 11, hence the version check.
        if ((dirtyFlags & 6) != 0 && ViewDataBinding.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

            this.iconView.setAlpha(isEnabledFloat3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 is a bit of its own, and masks 7 and 6 both include it, so one full rebind
            // updates both the visibility and the alpha.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
