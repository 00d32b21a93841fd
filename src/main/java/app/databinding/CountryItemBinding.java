package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingres.BindingTags;

import com.lanreto.live.chat.R;

/**
 * Binding for a country row; its single text view is found by id and never updated.
 */
public final class CountryItemBinding extends TitleTextBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is the country text; slot 0 is the root layout.
    sViewsWithIds.put(R.id_2.tv_country, 1);
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  public CountryItemBinding(View root, DataBindingComponent bindingComponent) {
    // Two slots: the root plus the one mapped id.
    this(root, bindingComponent, ViewDataBinding.y0(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private CountryItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]);

    ((LinearLayout) bindings[0]).setTag(null);

    // Tagging the root lets the view be mapped back to this binding.
    root.setTag(BindingTags.dataBinding, this);

    // Starts a first pass that only clears the flags, as there are no expressions.
    s0();
  }

  @Override
  public void Y() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean r0() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void s0() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    B0();
  }

  @Override
  public boolean z0(int id, int status, Object data) {
    switch (id) {
      default:
        return false;
    }
  }

  @Override
  public boolean D0(int variableId, Object value) {
    boolean variableSet = true;
    // Every variable id is reported as set although none is stored.
    return variableSet;
  }
}
