/*
 * Abstract holder for two buttons, a RecyclerView and a TextView, plus a public click-listener
 * field that starts null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListActionsBinding extends ViewDataBinding
  {
  // views
  public final Button firstButton;
  public final Button secondButton;
  public final RecyclerView itemList;
  public final TextView emptyText;
  // variables
  public View.OnClickListener clickListener;


  /**
   * The two Button parameters share a type, so passing them in the wrong order compiles without
   * error and swaps the fields.
   */
  public ListActionsBinding(Object _bindingComponent, View _root, Button firstButton
      , Button secondButton
      , RecyclerView itemList
      , TextView emptyText
      )
    {
    super(_bindingComponent, _root, 0);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.itemList = itemList;
    this.emptyText = emptyText;
  }
  }
