/*
 * Declares the view holder for a message TextView, a RecyclerView and two buttons; the views are
 * fixed at construction while the click listener field stays assignable.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonListBinding extends ViewDataBinding {

  public View.OnClickListener clickListener;

  public final Button cancelButton;

  public final Button confirmButton;

  public final RecyclerView listView;

  public final TextView messageView;

  public ButtonListBinding(Object _bindingComponent, View _root,
      Button cancelButton, Button confirmButton, RecyclerView listView, TextView messageView) {
    // Zero local field slots, so nothing in this binding is observed for changes.
    super(_bindingComponent, _root, 0);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.listView = listView;
    this.messageView = messageView;
  }
}
