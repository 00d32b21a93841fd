/*
 * Base binding for a chat entry row. It keeps the entry view, label, container and root layout
 * that a subclass passes in. The click listener variable is applied through the abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.module.activities.view.ChatEntryView;

public abstract class ChatEntryBinding4 extends ViewDataBinding {
  public final ChatEntryView entryView;

  public final TextView labelText;

  public final FrameLayout container;

  public final ConstraintLayout root;

  public View.OnClickListener clickListener;

  public ChatEntryBinding4(Object _bindingComponent, View _root,
      ChatEntryView entryView, TextView labelText, FrameLayout container, ConstraintLayout root) {
    // Passing zero means ViewDataBinding registers no observable-field listeners for this binding.
    super(_bindingComponent, _root, 0);
    this.entryView = entryView;
    this.labelText = labelText;
    this.container = container;
    this.root = root;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
