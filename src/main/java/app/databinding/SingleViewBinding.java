/*
 * Abstract data binding that keeps one content view beside its root view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {
  public final View contentView;
  
  public SingleViewBinding(Object paramObject, View paramView1, View paramView2) {
    super(paramObject, paramView1, 0);
    this.contentView = paramView2;
  }
}
