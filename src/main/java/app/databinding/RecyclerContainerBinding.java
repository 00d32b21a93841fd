/*
 * Abstract holder for a ConstraintLayout, a divider View and a RecyclerView, all final.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerContainerBinding extends ViewDataBinding
  {
  // views
  public final ConstraintLayout containerLayout;
  public final View dividerView;
  public final RecyclerView itemList;


  /**
   * The constructor takes the list before the divider, unlike the field order, so callers must
   * pass the RecyclerView second and the plain View third.
   */
  public RecyclerContainerBinding(Object _bindingComponent, View _root, ConstraintLayout containerLayout
      , RecyclerView itemList
      , View dividerView
      )
    {
    super(_bindingComponent, _root, 0);
    this.containerLayout = containerLayout;
    this.dividerView = dividerView;
    this.itemList = itemList;
  }
  }
