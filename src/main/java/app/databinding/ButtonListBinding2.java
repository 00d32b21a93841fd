/*
 * Pairs an action Button with a RecyclerView list for a concrete subclass, which passes both views
 * to the constructor. The 0 handed to ViewDataBinding means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonListBinding2 extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final RecyclerView listView;

  public ButtonListBinding2(Object _bindingComponent, View _root,
      Button actionButton, RecyclerView listView) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.listView = listView;
  }
}
