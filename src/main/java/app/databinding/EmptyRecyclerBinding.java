/*
 * Holds a container view, an EmptyView and a RecyclerView for a concrete binding. All three
 * references are final and set only by the constructor, and no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanreto.livechat.ui.widgets.EmptyView;

public abstract class EmptyRecyclerBinding extends ViewDataBinding {

  public final View containerView;
  public final EmptyView emptyView;
  public final RecyclerView recyclerView;

  public EmptyRecyclerBinding(Object component, View view, View containerView, EmptyView emptyView,
        RecyclerView recyclerView) {
    super(component, view, 0);
    this.containerView = containerView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }
}
