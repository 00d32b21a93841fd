/*
 * setViewModel and setClickListener store their value in fields inherited from FrameBinding, set
 * their own dirty bit and schedule a rebind. executeBindings then takes a snapshot of the bits and
 * writes only the views those bits affect. The granted flag picks both the icon and the text
 * color. A view model change therefore redraws the icon, label and color together, while a
 * listener change touches only the container.
 */
package app.databinding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanreto.live.chat.R;

import binding.BindingTags;
import app.permission.ItemViewModel;

/**
 * Binds an ItemViewModel to an icon, label and text color, plus a click listener on the root
 * frame.
 */
public final class PermissionItemBinding extends FrameBinding {
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView labelView;

  public long mDirtyFlags = -1L;

  public PermissionItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Passing null as the ID map means all three views, the root frame and its two children, are
    // found through their binding tags, which the constructor then clears.
    this(root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private PermissionItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (FrameLayout) bindings[0]);
    this.container.setTag(null);
    this.iconView = (ImageView) bindings[1];
    this.iconView.setTag(null);
    this.labelView = (TextView) bindings[2];
    this.labelView.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableTag, @Nullable Object data) {
    switch (variableTag) {
      case 44: {
        setViewModel((ItemViewModel) data);
        return true;
      }
      case 41: {
        setClickListener((OnClickListener) data);
        return true;
      }
    }
    // Tags other than 44 and 41 are rejected.
    return false;
  }

  private void setViewModel(@Nullable ItemViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  public final void setClickListener(@Nullable OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The flags are copied and cleared under the lock. A setter called during the rebind therefore
    // sets fresh bits for the next pass instead of having them wiped afterward.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemViewModel viewModel = this.viewModel;
    OnClickListener clickListener = this.clickListener;
    int label;
    boolean viewModelIsGranted;

    // 0x1: view model, 0x2: click listener, 0x4: full rebind;
    // 0x8..0x40 select the denied or granted icon and text color
    if ((dirtyFlags & 0x5L) != 0) {
      if (viewModel != null) {
        label = viewModel.titleRes;
        viewModelIsGranted = viewModel.granted;
      } else {
        label = 0;
        viewModelIsGranted = false;
      }
      if ((dirtyFlags & 0x5L) != 0) {
        if (viewModelIsGranted) {
          dirtyFlags |= 0x10L;
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x8L;
          dirtyFlags |= 0x20L;
        }
      }
    } else {
      label = 0;
      viewModelIsGranted = false;
    }
    // Each candidate value is read only when its selector bit is set and the model exists. With
    // granted true, bits 0x10 and 0x40 are set, so the icon is the fixed granted drawable and the
    // color is grantedColor. With granted false, the model's own iconRes and accentColor are used.
    int textColor = (dirtyFlags & 0x40L) != 0 && viewModel != null ? viewModel.grantedColor : 0;
    int deniedTextColor = (dirtyFlags & 0x20L) != 0 && viewModel != null ? viewModel.accentColor : 0;
    int grantedIcon = (dirtyFlags & 0x10L) != 0 && viewModel != null ? R.drawable.request_permission_granted : 0;
    int deniedIcon = (dirtyFlags & 0x8L) != 0 && viewModel != null ? viewModel.iconRes : 0;
    int icon;
    // With a null view model both choices come out 0, so the icon and text color are set to 0.
    if ((dirtyFlags & 0x5L) != 0) {
      icon = viewModelIsGranted ? grantedIcon : deniedIcon;
      if (!viewModelIsGranted) {
        textColor = deniedTextColor;
      }
    } else {
      icon = 0;
      textColor = 0;
    }
    // Bit 0x2 (listener) or 0x4 (full rebind) reattaches the container listener, which may be
    // null.
    if ((dirtyFlags & 6) != 0) {
      this.container.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 5) != 0) {
      this.iconView.setImageResource(icon);
      this.labelView.setText(label);
      this.labelView.setTextColor(textColor);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
