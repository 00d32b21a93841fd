/*
 * Adapter binder that fills one recommendation row from an AnchorInfo's vCard: avatar image,
 * nickname, country name, age, and a gender icon and background. A gender of 2 picks the female
 * icon and background, and any other value picks the male ones. bind casts the item and hands it
 * to bindAnchorInfo.
 */
package app.obradex;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$AnchorInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.utility.ChatTimeFormatter;

import account.SessionManager;

import adapter.BaseAdapter;
import adapter.ViewHolder;

import app.databinding.AvatarRowBinding;

import helpers.GiftPayChecker;

import com.bumptech.glide.request.RequestOptions;

import profile.CountryNames;

public final class RecommendItemBinder extends BaseAdapter {
    public static void bindAnchorInfo(ViewHolder holder, VCProto$AnchorInfo info) {
        // Without a vCard nothing is set, so the row's views keep whatever they already held.
        if (info.vCard == null) {
            return;
        }

        try {
            // The same drawable is the placeholder while loading and the error image; load
            // failures are ignored.
            int avatarId = R.drawable.avatar_mine;
            GiftPayChecker.loadImage(((AvatarRowBinding) holder.binding).avatar,
                    new RequestOptions().placeholder(avatarId).error(avatarId),
                    info.vCard.avatarUrl);
        } catch (Exception ignored) {

        }

        ((AvatarRowBinding) holder.binding).valueText.setText(info.vCard.nickname);
        ((AvatarRowBinding) holder.binding).titleText.setText(CountryNames.getCountryName(info.vCard.countryCode));
        try {
            // A null birthday, or any exception while parsing or computing, shows 18 as the age.
            if (info.vCard.birthday != null) {
                VCProto$MainInfoResponse resp = SessionManager.getInstance().getMainInfo();
                // Age is counted against the server time from the main info, using 0 when no main
                // info is cached.
                long serverTime = resp == null ? 0 : resp.serverTime;
                UserProfile.Birthday birthday = UserProfile.Birthday.parse(info.vCard.birthday);
                int age = ChatTimeFormatter.calculateAge(serverTime, birthday);

                ((AvatarRowBinding) holder.binding).subValueText.setText(String.valueOf(age));
            } else {
                ((AvatarRowBinding) holder.binding).subValueText.setText(String.valueOf(18));
            }
        } catch (Exception ignored) {
            ((AvatarRowBinding) holder.binding).subValueText.setText(String.valueOf(18));
        }

        ((AvatarRowBinding) holder.binding).icon.setImageResource(info.vCard.gender == 2 ? R.drawable.ic_female_white : R.drawable.ic_male_white);
        ((AvatarRowBinding) holder.binding).divider.setBackgroundResource(info.vCard.gender == 2 ? R.drawable.bg_profile_gender : R.drawable.bg_profile_gender_male);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recommend_item_layout;
    }

    @Override
    public void bind(ViewHolder holder, Object data) {
        bindAnchorInfo(holder, (VCProto$AnchorInfo) data);
    }
}
