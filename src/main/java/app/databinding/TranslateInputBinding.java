/*
 * Abstract data binding for a message input bar with a text input, send and emoji icons, a
 * translate switch, a hint text and a divider. The constructor stores each view once and tracks no
 * observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.EditTextWorkAround;
import com.lanreto.livechat.ui.widgets.translate.TranslateSwitchView;

public abstract class TranslateInputBinding extends ViewDataBinding {
  public final View dividerView;
  
  public final ImageView emojiView;
  
  public final TextView hintView;
  
  public final EditTextWorkAround inputView;
  
  public final ConstraintLayout rootLayout;
  
  public final ImageView sendView;
  
  public final TranslateSwitchView translateView;
  
  /**
   * The two ImageViews are told apart only by position: the first becomes sendView and the second
   * emojiView.
   */
  public TranslateInputBinding(Object paramObject, View paramView, ConstraintLayout paramConstraintLayout, EditTextWorkAround paramEditTextWorkAround, ImageView paramImageView1, ImageView paramImageView2, TranslateSwitchView paramTranslateSwitchView, TextView paramTextView, View paramView1) {
    super(paramObject, paramView, 0);
    this.rootLayout = paramConstraintLayout;
    this.inputView = paramEditTextWorkAround;
    this.sendView = paramImageView1;
    this.emojiView = paramImageView2;
    this.translateView = paramTranslateSwitchView;
    this.hintView = paramTextView;
    this.dividerView = paramView1;
  }
}
