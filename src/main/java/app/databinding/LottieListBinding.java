/*
 * Abstract base binding that holds a LottieAnimationView and a RecyclerView for a list layout,
 * assigns them once in the constructor and tracks no observable local fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieListBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;
  @NonNull
  public final RecyclerView recyclerView;

  public LottieListBinding(Object _bindingComponent, View _root,
      LottieAnimationView animationView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.animationView = animationView;
    this.recyclerView = recyclerView;
  }

}
