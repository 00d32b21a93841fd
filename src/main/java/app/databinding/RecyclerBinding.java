package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Declares the view holder for a RecyclerView with an image, a title and a subtitle, all fixed at
 * construction and observing no fields.
 */
public abstract class RecyclerBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final ImageView imageView;

  public final TextView subtitleView;

  public final TextView titleView;

  public RecyclerBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, ImageView imageView, TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  /**
   * Takes no arguments, so each subclass binds from whatever state it holds itself.
   */
  public abstract void bindItem();
}
