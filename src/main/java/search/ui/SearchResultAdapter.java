/*
 * Binds one search hit to a list row. The row shows the card's nickname, avatar, country name, an
 * icon for two total values, the numeric user ID taken from the message, and the user's age. Age
 * is computed from the server time in the session's main info and a birthday parsed from the card.
 * Rows without a vcard get no field updates beyond the base binding.
 */
package search.ui;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.facebook.login.ClickHandlers;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$SearchAnchorResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VCard;
import com.lanreto.livechat.utility.ChatTimeFormatter;

import adapter.BaseAdapter;
import adapter.ViewHolder;

import account.SessionManager;

import app.databinding.MessageItemBinding;

import helpers.GiftPayChecker;

import profile.CountryNames;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SearchResultAdapter extends BaseAdapter<VCProto$SearchAnchorResponse, MessageItemBinding> {
    @Override
    public final int getLayoutResId() {
        return R.layout.search_item_layout;
    }

    @Override
    public final int getVariableId() {
        // Returns 0, so the base adapter gets no data-binding variable id from this class.
        return 0;
    }

    @Override
    public final void bindItem(ViewHolder<MessageItemBinding> holder, VCProto$SearchAnchorResponse item) {
        super.bindItem(holder, item);
        final MessageItemBinding binding = holder.binding;
        final VCProto$VCard vcard = item.vcard;
        if (vcard != null) {
            binding.statusText.setText(vcard.nickname);
            GiftPayChecker.loadAvatar(binding.avatarImage, vcard.userId);
            final String country = CountryNames.getCountryName(vcard.company);
            // An empty country name hides the subtitle rather than showing a blank line.
            final int countryVisibility = TextUtils.isEmpty(country) ? View.GONE : View.VISIBLE;
            binding.subtitleText.setVisibility(countryVisibility);
            binding.subtitleText.setText(country);
            // Only a total of 1 or 2 shows the icon; any other value, including 0, hides it.
            final int isVipFlag = item.total == 1 || item.total == 2 ? View.VISIBLE : View.GONE;
            binding.iconImage.setVisibility(isVipFlag);
            final Resources resources = binding.getRoot().getResources();
            String userId = item.message;
            // The pattern greedily takes the digits between the last underscore and an @. For
            // example, a message "a_b_77@host" yields "77". Text that does not match is shown
            // whole.
            final Matcher matcher = Pattern.compile("^.*_(\\d*)@.*$").matcher(userId);
            userId = matcher.matches() ? matcher.group(1) : userId;
            binding.timeText.setText(resources.getString(R.string.user_id, userId));
            String age = null;
            final String birthday = vcard.email;
            // Without main info there is no server time, so age stays null and the title is
            // cleared below.
            final VCProto$MainInfoResponse info = SessionManager.getInstance().getMainInfo();
            if (null != info) {
                try {
                    // Birthday.parse reads the card's email field. Any exception from parsing or
                    // age calculation is swallowed here.
                    age = String.valueOf(ChatTimeFormatter.calculateAge(info.serverTime, UserProfile.Birthday.parse(birthday)));
                } catch (Exception e) {
                    // Unparseable birthday: leave the age unset
                }
            }
            // If no age was computed the title is cleared, so a recycled view does not carry over
            // its previous text.
            if (!TextUtils.isEmpty(age)) {
                binding.titleText.setText(age);
            } else {
                binding.titleText.setText("");
            }
            binding.setPosition(vcard.gender);
            binding.getRoot().setOnClickListener(new ClickHandlers(item, 17));
        }
    }
}
