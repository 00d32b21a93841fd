/*
 * Binds the video chat screen to a UserProfile: of the 25 mapped views, the country TextView,
 * countText and balanceText are refreshed from the profile's country code, gender and name.
 * setProfile registers the profile in local slot 0, so onFieldChange turns its property changes
 * into dirty bits. executeBindings copies and clears those bits under the lock and updates only
 * the views whose bits are set. Variables with ids 6 and 12 are accepted without reaching any
 * view.
 */
package app.databinding;

import binding.BindingTags;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.module.chat.content.MessageChatRecycleView;
import com.lanreto.livechat.module.live.view.EmojisView;
import com.lanreto.livechat.module.live.view.GiftsView;
import com.lanreto.livechat.module.live.view.VideoChatFooter;
import com.lanreto.livechat.module.live.view.VideoChatInputView;
import com.lanreto.livechat.support.mvvm.utility.TextHelper;
import com.lanreto.livechat.ui.widgets.FriendShipView;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public final class VideoChatBinding extends ProfileChatBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // bit 0x1: profile, 0x8: name, 0x10: gender, 0x20: country code, 0x40: invalidate all
  public long mDirtyFlags = -1L;

  /**
   * The country TextView from slot 3, kept here because the superclass constructor is not given
   * that slot.
   */
  public final TextView mcountryView;

  static {
    // Slots 4 to 24 are looked up by view id; slots 0 to 3, the root ConstraintLayout and the
    // three bound TextViews, are not in this table.
    sViewsWithIds.put(com.lanreto.live.chat.R.id.top_space, 4);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.cl_info, 5);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.iv_icon, 6);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.video_parent, 7);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.vip_badge, 8);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.iv_close, 9);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.iv_report, 10);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.blur_parent, 11);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.blur_des, 12);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.blur_enable, 13);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.friend_view, 14);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.ll_recycler_view, 15);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.ask_gift_view, 16);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.ask_gift_text_view, 17);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.ask_gift_send_view, 18);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.ask_gift_image_view, 19);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.recycle_view, 20);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.gifts_view, 21);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.input_view, 22);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.emoji_view, 23);
    sViewsWithIds.put(com.lanreto.live.chat.R.id.video_chat_footer, 24);
  }

  public VideoChatBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
  }

  private VideoChatBinding(View root, androidx.databinding.DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[19]
        , (TextView) bindings[18]
        , (TextView) bindings[17]
        , (ConstraintLayout) bindings[16]
        , (TextView) bindings[12]
        , (CheckedTextView) bindings[13]
        , (EmojisView) bindings[23]
        , (FriendShipView) bindings[14]
        , (GiftsView) bindings[21]
        , (VideoChatInputView) bindings[22]
        , (ImageView) bindings[9]
        , (RoundedImageView) bindings[6]
        , (ImageView) bindings[10]
        , (ConstraintLayout) bindings[15]
        , (MessageChatRecycleView) bindings[20]
        , (Space) bindings[4]
        , (TextView) bindings[2]
        , (VideoChatFooter) bindings[24]
        , (TextView) bindings[1]
        , (ImageView) bindings[8]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mcountryView = (TextView) bindings[3];
    this.mcountryView.setTag(null);
    this.countText.setTag(null);
    this.balanceText.setTag(null);
    root.setTag(BindingTags.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Ids 6 and 12 return true without keeping their values, id 57 is passed to setProfile, and
    // any other id returns false.
    if (6 == variableId) {
      // accepted but not bound to any view
      app.videocall.VideoChatFragment videoChat = (app.videocall.VideoChatFragment) variable;
    } else if (57 == variableId) {
      setProfile((UserProfile) variable);
    } else {
      if (12 != variableId) {
        return false;
      }
      // accepted but not bound to any view
      Object profileDetail = variable;
    }
    return true;
  }

  @Override
  public final void setProfile(UserProfile profile) {
    // updateRegistration is called before the field is assigned; the order is kept as it stands.
    updateRegistration(0, profile);
    this.profile = profile;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // 57 is the same id setVariable routes to this method.
    notifyPropertyChanged(57);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Copying and clearing inside the lock lets a setter or onFieldChange running at the same time
    // mark bits for the next pass instead of losing them.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    UserProfile profile = this.profile;
    String profileName;
    Drawable genderDrawable;
    String countryName;
    Drawable ageBackground;
    // 0x79 is the union of the masks below (0x1, 0x8, 0x10, 0x20, 0x40); when none of those bits
    // is set, all four values stay null and no view is touched.
    if ((0x79L & dirtyFlags) != 0L) {
      // 0x49 covers a replaced profile, a changed name or a full invalidation; a null profile
      // gives a null name.
      profileName = (dirtyFlags & 0x49L) != 0L && profile != null ? profile.name : null;
      long genderFlags = dirtyFlags & 0x51L;
      if (genderFlags != 0L) {
        // Gender 2 selects the female drawables; any other value, including the 0 used for a null
        // profile, selects the male ones. For example, gender 1 with flags 0x10 gives
        // ic_male_white and anchor_age_male_bg.
        boolean female = (profile != null ? profile.gender : 0) == 2;
        if (genderFlags != 0L) {
          if (female) {
            dirtyFlags = dirtyFlags | 0x100L | 0x400L;
          } else {
            dirtyFlags = dirtyFlags | 0x80L | 0x200L;
          }
        }
        // Both drawables are resolved with the Context of countText, the view they are later set
        // on.
        genderDrawable = app.util.ContextDrawables.getDrawable(countText.getContext(),
            female ? com.lanreto.live.chat.R.drawable.ic_female_white
            : com.lanreto.live.chat.R.drawable.ic_male_white);
        ageBackground = app.util.ContextDrawables.getDrawable(countText.getContext(),
            female ? com.lanreto.live.chat.R.drawable.anchor_age_bg
            : com.lanreto.live.chat.R.drawable.anchor_age_male_bg);
      } else {
        genderDrawable = null;
        ageBackground = null;
      }
      if ((dirtyFlags & 0x61L) != 0L) {
        // TextHelper.getCountryName receives null when there is no profile.
        countryName = TextHelper.getCountryName(profile != null ? profile.countryCode : null);
      } else {
        countryName = null;
      }
    } else {
      profileName = null;
      genderDrawable = null;
      ageBackground = null;
      countryName = null;
    }
    // Each view is updated only when its own mask meets the flags; for example, after
    // onFieldChange with field id 9 the flags are 0x20, and only the country TextView is reset.
    if ((0x61L & dirtyFlags) != 0L) {
      adapters.BindingAdapters.setText(this.mcountryView, countryName);
    }
    if ((0x51L & dirtyFlags) != 0L) {
      // Background and drawable are set under the same gender mask, so both always come from the
      // same gender check.
      this.countText.setBackground(ageBackground);
      adapters.BindingAdapters.setDrawable(this.countText, genderDrawable);
    }
    if ((dirtyFlags & 0x49L) != 0L) {
      adapters.BindingAdapters.setText(this.balanceText, profileName);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x40 is part of every mask, so a full invalidation refreshes all three views; the flags
      // are replaced here rather than combined.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local slot 0, where setProfile registers the profile, is handled.
    if (localFieldId != 0) {
      return false;
    }
    // The cast runs before field ids are checked, so an object of another type throws
    // ClassCastException.
    UserProfile profile = (UserProfile) object;
    // Field id 0 marks 0x1, which every mask includes, so all three views refresh, while ids 39,
    // 13 and 9 each mark only their own bit.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
    } else if (fieldId == 39) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
    } else if (fieldId == 13) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
    } else {
      // Any other field id returns false, so the base class schedules no rebind for it.
      if (fieldId != 9) {
        return false;
      }
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
    }
    return true;
  }
}
