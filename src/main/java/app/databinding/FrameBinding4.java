/*
 * Abstract holder for a title view and optional frame content; its two constructors let subclasses
 * supply either a TextView title alone or two FrameLayouts.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding4 extends ViewDataBinding
  {
  // views
  public final View titleView;
  // set only by the two-frame constructor
  public Object frameContent;


  /**
   * This form leaves frameContent null, so code reading it must handle a null value.
   */
  public FrameBinding4(Object _bindingComponent, View _root, TextView titleView)
    {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
  }

  public FrameBinding4(Object _bindingComponent, View _root, FrameLayout titleView
      , FrameLayout frameContent
      )
    {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.frameContent = frameContent;
  }
  }
