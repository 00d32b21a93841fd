/*
 * Keeps a ConstraintLayout root, a content LinearLayout, a MultiLayerImageView and a TextView,
 * with one bindable loading flag. A subclass supplies the views and implements setLoading.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.MultiLayerImageView;

public abstract class MultiImageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MultiLayerImageView imageView;

  @NonNull
  public final TextView textView;

  @Bindable
  public boolean mLoading;

  public MultiImageBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, LinearLayout contentLayout, MultiLayerImageView imageView,
      TextView textView) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.textView = textView;
  }

  public abstract void setLoading(boolean loading);
}
