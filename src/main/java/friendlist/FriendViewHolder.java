/*
 * Binds one friend row. It casts the item to a CardContact, sets a click listener, and fills a
 * data-bound card with the nickname, gender style, an age count, a region name, the avatar, an
 * online-status dot and a verified icon. The age comes from the vCard's email field parsed as a
 * birthday, with userId passed along. Image request options are built once per holder and reused
 * across binds.
 */
package friendlist;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.contact.CardContact;
import app.databinding.UserCardBinding;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VCard;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;
import com.lanreto.livechat.ui.widgets.onerecycler.BaseViewHolder;
import com.lanreto.livechat.utility.ChatTimeFormatter;
import com.lanreto.livechat.utility.DimensionUtils;

import account.SessionManager;

import helpers.GiftPayChecker;

import com.bumptech.glide.request.RequestOptions;

import profile.CountryNames;

public final class FriendViewHolder extends BaseViewHolder {

    /**
     * Created on the first bind and then reused, with the same default image as placeholder and
     * error image.
     */
    public RequestOptions requestOptions;
    public final long userId;
    public final String source = "friend_list";

    public FriendViewHolder(final ViewGroup viewGroup, long userId) {
        super(viewGroup, R.layout.item_friend);
        this.userId = userId;
    }

    @Override
    public final void bindItem(final int i, final Object o) {
        final CardContact friendItem = (CardContact) o;
        final VCProto$VCard vCard = friendItem.card.vCard;

        this.itemView.setOnClickListener(new FriendClickListener(this, friendItem));

        // bind returns null when the view has no data binding; in that case only the click
        // listener is set.
        UserCardBinding binding = (UserCardBinding) androidx.databinding.DataBindingUtil.bind(this.itemView);
        if (binding != null) {
            final TextView countText = binding.countText;
            final TextView descText = binding.descText;
            descText.setText(vCard.nickname);


            final View root = binding.root;
            root.setVisibility(View.VISIBLE);

            // Gender 2 gets the female background and badge; every other value, including 0, gets
            // the male ones.
            if (vCard.gender == 2) {
                root.setBackgroundResource(R.drawable.bg_gender_female);
                binding.badgeImage.setImageResource(R.drawable.ic_female_white);
            } else {
                root.setBackgroundResource(R.drawable.bg_gender_male);
                binding.badgeImage.setImageResource(R.drawable.ic_male_white);
            }
            try {
                // Any exception from parsing or calculating hides the count. An age of 0 also
                // hides it and uses 3dp padding on both sides, while a shown age gets 4dp on the
                // left and 3dp on the right.
                int calculateAge = ChatTimeFormatter.calculateAge(userId, UserProfile.Birthday.parse(vCard.email));
                if (calculateAge == 0) {
                    root.setPadding(DimensionUtils.dpToPx(3), 0, DimensionUtils.dpToPx(3), 0);
                    countText.setVisibility(View.GONE);
                } else {
                    root.setPadding(DimensionUtils.dpToPx(4), 0, DimensionUtils.dpToPx(3), 0);
                    countText.setVisibility(View.VISIBLE);
                    countText.setText(String.valueOf(calculateAge));
                }
            } catch (Exception ignored) {
                countText.setVisibility(View.GONE);
            }

            // The region text is the vCard's company field mapped to a country name.
            String region = CountryNames.getCountryName(vCard.company);
            binding.nameText.setText(region);

            String guid = friendItem.card.jid;
            if (requestOptions == null)
                requestOptions = new RequestOptions().placeholder(R.drawable.ic_default).error(R.drawable.ic_default);
            // The avatar URL is resolved from gender, jid, intro and user id, and the default
            // image covers loading and failure.
            String avatarUrl = SessionManager.resolveAvatarUrl(vCard.gender, guid, vCard.intro, vCard.userId);
            GiftPayChecker.loadImage(binding.avatar, requestOptions, avatarUrl);

            int onlineStatus = friendItem.onlineStatus;
            RoundedImageView coverImage = binding.coverImage;
            // Status 0 hides the dot (grey is set anyway), 1 shows green and 2 shows orange. Any
            // other value leaves the dot as this recycled view last had it.
            if (onlineStatus != 0) {
                if (onlineStatus != 1) {
                    if (onlineStatus == 2) {
                        coverImage.setImageDrawable(new ColorDrawable(MiApp.instance.getResources().getColor(R.color.orange_ff5c28)));
                        coverImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    coverImage.setImageDrawable(new ColorDrawable(MiApp.instance.getResources().getColor(R.color.green_0fcb0c)));
                    coverImage.setVisibility(View.VISIBLE);
                }
            } else {
                coverImage.setImageDrawable(new ColorDrawable(MiApp.instance.getResources().getColor(R.color.grey_8d8d8d)));
                coverImage.setVisibility(View.GONE);
            }

            ImageView verifiedIcon = binding.verifiedIcon;
            // The icon is visible only when the current user is VIP and the friend's mutualCount
            // is above zero.
            if (SessionManager.isVip()) {
                if (friendItem.card.mutualCount > 0) {
                    verifiedIcon.setVisibility(View.VISIBLE);
                } else {
                    verifiedIcon.setVisibility(View.GONE);
                }
            }  else {
                verifiedIcon.setVisibility(View.GONE);
            }
        }


    }

}
