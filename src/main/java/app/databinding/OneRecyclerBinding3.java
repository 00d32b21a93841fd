/*
 * Abstract holder for a single CustomOneRecyclerView from an inflated layout; subclasses pass the
 * view in, and no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.onerecycler.CustomOneRecyclerView;

public abstract class OneRecyclerBinding3 extends ViewDataBinding
  {
  // views
  public final CustomOneRecyclerView recyclerView;


  public OneRecyclerBinding3(Object _bindingComponent, View _root, CustomOneRecyclerView recyclerView)
    {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }
  }
