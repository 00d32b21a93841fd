/*
 * Abstract binding for a profile detail layout with an avatar, a toolbar, four text views, two
 * containers and two item views. It also holds two variables, a UserProfile and a
 * ProfileEditHandler, whose abstract setters a subclass implements. Unlike most sibling bindings,
 * it reserves one observed field in the base.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.ui.widgets.Toolbar;
import com.lanreto.livechat.ui.widgets.UserItemView;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

import profileedit.ProfileEditHandler;

public abstract class UserProfileDetailBinding extends ViewDataBinding {
  public final RoundedImageView avatarView;
  
  public final TextView ageView;
  
  public final UserItemView firstItemView;
  
  public final LinearLayout infoContainer;
  
  public final TextView levelView;
  
  public final TextView nameView;
  
  /**
   * Set through setProfileExtra and setUserProfile below; nothing in this class reads them.
   */
  public ProfileEditHandler profileExtra;
  
  public final UserItemView secondItemView;
  
  public final LinearLayout secondContainer;
  
  public final Toolbar toolbar;
  
  public final TextView uidView;
  
  public UserProfile userProfile;
  
  public UserProfileDetailBinding(Object paramObject, View paramView, RoundedImageView paramRoundedImageView, Toolbar paramToolbar, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, LinearLayout paramLinearLayout1, UserItemView paramUserItemView1, LinearLayout paramLinearLayout2, UserItemView paramUserItemView2) {
    // The third argument, 1, is the count of observable fields the base binding tracks for this
    // layout.
    super(paramObject, paramView, 1);
    this.avatarView = paramRoundedImageView;
    this.toolbar = paramToolbar;
    this.nameView = paramTextView1;
    this.uidView = paramTextView2;
    this.levelView = paramTextView3;
    this.ageView = paramTextView4;
    this.infoContainer = paramLinearLayout1;
    this.firstItemView = paramUserItemView1;
    this.secondContainer = paramLinearLayout2;
    this.secondItemView = paramUserItemView2;
  }
  
  /**
   * Abstract, so assigning a value and scheduling the rebind are left to the concrete binding.
   */
  public abstract void setProfileExtra(ProfileEditHandler paramProfileExtra);
  
  public abstract void setUserProfile(UserProfile paramUserProfile);
}
