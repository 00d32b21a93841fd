/*
 * Abstract holder for one title TextView plus a public TextItem viewModel field that starts null
 * and that this class does not bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.TextItem;

public abstract class TitleBinding3 extends ViewDataBinding
  {
  // views
  public final TextView titleText;
  // variables
  public TextItem viewModel;


  public TitleBinding3(Object _bindingComponent, View _root, TextView titleText)
    {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
  }
  }
