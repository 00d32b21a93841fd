/*
 * Base binding for a user list item. It holds the root frame, a rounded avatar, and name and
 * subtitle texts handed in by a subclass. The user variable is applied through the abstract
 * setUser.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.weldania.core.dao.User;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public abstract class UserItemBinding2 extends ViewDataBinding {
  public final FrameLayout root;

  public final RoundedImageView avatarView;

  public final TextView nameText;

  public final TextView subtitleText;

  public User user;

  public UserItemBinding2(Object _bindingComponent, View _root,
      FrameLayout root, RoundedImageView avatarView, TextView nameText, TextView subtitleText) {
    // No observable local fields are registered.
    super(_bindingComponent, _root, 0);
    this.root = root;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
  }

  public abstract void setUser(User user);
}
