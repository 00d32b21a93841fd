/*
 * Abstract binding that holds an avatar, a layout and two text views in final fields. It also has
 * two mutable strings that subclasses receive through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public abstract class ProfileBinding extends ViewDataBinding {
  public final RoundedImageView avatar;

  /**
   * The constructor sets neither string, so both stay null until they are assigned. Nothing in
   * this class copies them into the text views.
   */
  public String userDesc;

  public String userName;

  public final ConstraintLayout root;

  public final TextView descText;

  public final TextView nameText;

  public ProfileBinding(Object _bindingComponent, View _root, RoundedImageView avatar,
      ConstraintLayout root, TextView nameText, TextView descText) {
    super(_bindingComponent, _root, 0);
    this.avatar = avatar;
    this.root = root;
    this.nameText = nameText;
    this.descText = descText;
  }

  public abstract void setUserDesc( String userDesc);

  public abstract void setUserName( String userName);
}
