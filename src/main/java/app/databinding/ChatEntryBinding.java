/*
 * Holds a ChatEntryView and its ConstraintLayout container for concrete bindings, along with a
 * click listener field that is null until something sets it.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.module.activities.view.ChatEntryView;

public abstract class ChatEntryBinding extends ViewDataBinding {

  public View.OnClickListener clickListener;
  public final ChatEntryView entryView;
  public final ConstraintLayout entryContainer;

  /**
   * No observed local fields; the listener is applied through setClickHandler in subclasses.
   */
  public ChatEntryBinding(Object component, View view, ChatEntryView entryView, ConstraintLayout entryContainer) {
    super(component, view, 0);
    this.entryView = entryView;
    this.entryContainer = entryContainer;
  }

  /**
   * Nothing in this class calls this method or reads clickListener; each concrete subclass decides
   * how the listener reaches the views.
   */
  public abstract void setClickHandler(View.OnClickListener clickListener);
}
