/*
 * Abstract base binding holding final references to the views of a text input row: an
 * EditTextWorkAround field, left, clear and eye icons, a translate switch, a title, a divider and
 * the enclosing ConstraintLayout. The constructor only copies its arguments, so a subclass must
 * supply every view in the declared order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.EditTextWorkAround;
import com.lanreto.livechat.ui.widgets.translate.TranslateSwitchView;

public abstract class ChatInputBinding2 extends ViewDataBinding {
  @NonNull
  public final EditTextWorkAround inputEditText;
  @NonNull
  public final ImageView leftIcon;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ImageView clearIcon;
  @NonNull
  public final ImageView eyeIcon;
  @NonNull
  public final TranslateSwitchView translateSwitch;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final View divider;

  public ChatInputBinding2(Object _bindingComponent, View _root,
      EditTextWorkAround inputEditText, ImageView leftIcon, ConstraintLayout rootLayout,
      ImageView clearIcon, ImageView eyeIcon, TranslateSwitchView translateSwitch,
      TextView titleText, View divider) {
    // 0 tells ViewDataBinding there are no observable local fields to track, so field changes
    // never trigger a rebind here.
    super(_bindingComponent, _root, 0);
    this.inputEditText = inputEditText;
    this.leftIcon = leftIcon;
    this.rootLayout = rootLayout;
    this.clearIcon = clearIcon;
    this.eyeIcon = eyeIcon;
    this.translateSwitch = translateSwitch;
    this.titleText = titleText;
    this.divider = divider;
  }

}
