/*
 * Abstract binding for a user list item with a root layout, four text views, an avatar image and a
 * UserProfile variable, reserving one observed field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.model.UserProfile;

public abstract class UserProfileItemBinding extends ViewDataBinding {
  public final ImageView avatarView;
  
  public final TextView ageView;
  
  public final TextView countryView;
  
  public final TextView nameView;
  
  public final ConstraintLayout rootLayout;
  
  public final TextView statusView;
  
  /**
   * No setter is declared here, so subclasses decide how this value is assigned and rebound.
   */
  public UserProfile userProfile;
  
  public UserProfileItemBinding(Object paramObject, View paramView, ConstraintLayout paramConstraintLayout, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, ImageView paramImageView) {
    // Passes 1 as the count of observable fields, unlike the sibling bindings that pass 0.
    super(paramObject, paramView, 1);
    this.rootLayout = paramConstraintLayout;
    this.nameView = paramTextView1;
    this.countryView = paramTextView2;
    this.ageView = paramTextView3;
    this.statusView = paramTextView4;
    this.avatarView = paramImageView;
  }
}
