/*
 * Abstract binding for a screen that combines a profile header with chat views, plus a UserProfile
 * variable. It keeps twenty view references: avatar and name texts, follow controls, emoji and
 * gift panels, chat input, message list, and footer views. The constructor takes every view by
 * position and stores each in a final field, so a subclass must pass them in exactly this order.
 * setProfile is left to the subclass, which decides how the profile reaches the views.
 */
package app.databinding;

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
import com.lanreto.livechat.ui.widgets.FriendShipView;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public abstract class ProfileChatBinding extends ViewDataBinding {
    public final ImageView avatar;
    public final TextView nickname;
    public final TextView signature;
    public final ConstraintLayout infoLayout;

    public final TextView followText;
    public final CheckedTextView followCheck;
    public final EmojisView emojisView;
    public final FriendShipView friendShipView;
    public final GiftsView giftsView;
    public final VideoChatInputView inputView;
    public final ImageView giftIcon;
    public final RoundedImageView roundAvatar;
    public final ImageView levelIcon;
    public final ConstraintLayout footerLayout;
    public final MessageChatRecycleView messageList;
    public final Space spacer;
    public final TextView countText;
    public final VideoChatFooter footerView;
    public final TextView balanceText;
    public final ImageView vipIcon;

    /**
     * Assigning this field directly skips whatever setProfile does with the value.
     */
    public UserProfile profile;

    /**
     * Several parameters share a type (five TextViews, four ImageViews). Arguments passed in the
     * wrong order still compile but bind the wrong views.
     */
    public ProfileChatBinding(Object bindingComponent, View root, ImageView avatar, TextView nickName, TextView signature,
                              ConstraintLayout infoLayout, TextView followText, CheckedTextView followCheck,
                              EmojisView emojisView, FriendShipView fsv, GiftsView giftsView, VideoChatInputView inputView,
                              ImageView giftIcon, RoundedImageView roundAvatar, ImageView levelIcon,
                              ConstraintLayout footerLayout, MessageChatRecycleView messageList,
                              Space spacer, TextView countText, VideoChatFooter footerView, TextView balanceText, ImageView vipIcon) {
        // The 1 is the count of observed local fields, so one observable can be registered and its
        // changes will reach onFieldChange.
        super(bindingComponent, root, 1);
        this.avatar = avatar;
        this.nickname = nickName;
        this.signature = signature;
        this.infoLayout = infoLayout;
        this.followText = followText;
        this.followCheck = followCheck;
        this.emojisView = emojisView;
        this.friendShipView = fsv;
        this.giftsView = giftsView;
        this.inputView = inputView;
        this.giftIcon = giftIcon;
        this.roundAvatar = roundAvatar;
        this.levelIcon = levelIcon;
        this.footerLayout = footerLayout;
        this.messageList = messageList;
        this.spacer = spacer;
        this.countText = countText;
        this.footerView = footerView;
        this.balanceText = balanceText;
        this.vipIcon = vipIcon;
    }

    /**
     * The base class never reads profile, so any use of it lives in the implementation.
     */
    public abstract void setProfile(UserProfile profile);

}
