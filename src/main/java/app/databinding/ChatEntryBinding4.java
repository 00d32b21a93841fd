package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.module.activities.view.ChatEntryView;

/**
 * Holds a chat entry view, label and containers, with a click listener as its bound variable.
 */
public abstract class ChatEntryBinding4 extends ViewDataBinding {
  public final ChatEntryView entryView;

  public final TextView label;

  public final FrameLayout container;

  public final ConstraintLayout layout;

  /**
   * Bound variable; the abstract setter lets subclasses apply it to views.
   */
  public View.OnClickListener clickListener;

  public ChatEntryBinding4(Object _bindingComponent, View _root,
      ChatEntryView entryView, TextView label, FrameLayout container, ConstraintLayout layout) {
    super(_bindingComponent, _root, 0);
    this.entryView = entryView;
    this.label = label;
    this.container = container;
    this.layout = layout;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
