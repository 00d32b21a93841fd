/*
 * Recycler view holder for a user profile card. The constructor sizes the card once from the
 * screen width. bindItem fills it from a UserInfoItem: first a click listener, then, for items
 * with a user, the presence block chosen by type, then the name, country, about text and age, and
 * last an avatar loaded with Glide. The name, country and about views are each either filled and
 * shown or hidden, so recycled cards do not keep those values from the previous item.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;
import com.lanreto.livechat.ui.widgets.onerecycler.BindingViewHolder;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.ImageLoadCallback;

import app.databinding.ProfileCardBinding;
import helpers.GiftPayChecker;
import app.chat.anchor.UserInfoItem;
import app.model2.PresenceStatus;
import app.store.ViewClickListener;
import app.ui.RootProvider;
import com.bumptech.glide.Glide;

public final class UserInfoViewHolder extends BindingViewHolder {
    public UserInfoItem item;
    public final boolean compact;
    public final View root;
    public final RootProvider listener;

    public UserInfoViewHolder(ViewGroup parent, RootProvider listener, boolean isSquare, boolean compact) {
        super(parent, R.layout.item_user_info);
        this.root = ((ProfileCardBinding) binding).getRoot();
        // Two columns across the screen less 24dp: on a 1080px screen where dpToPx(24) is 72,
        // (1080 - 72) / 2 = 504px per cell.
        int cellWidth = (DimensionUtils.getScreenWidth() - DimensionUtils.dpToPx(24)) / 2;
        int heightRatio = isSquare ? 101 : 137;
        // Height is the cell width times 1.01 or 1.37 in integer math: 504 * 137 / 100 = 690 for a
        // card that is not square.
        ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (cellWidth * heightRatio) / 100);
        int spaceSize = DimensionUtils.dpToPx(4);
        params.setMargins(spaceSize, spaceSize, spaceSize, spaceSize);
        this.root.setLayoutParams(params);
        this.listener = listener;
        this.compact = compact;
    }

    @Override
    public final void bindItem(int pos, Object data) {
        UserInfoItem item = (UserInfoItem) data;
        // The click listener and the item field are set before the null check, so even an empty or
        // userless item replaces the previous click target.
        this.root.setOnClickListener(new ViewClickListener(5, this, item));
        this.item = item;
        if (item == null || item.user == null) {
            return;
        }
        // Type 1 shows the info block with presence, type 2 hides it, and any other type leaves
        // its visibility as the recycled view had it.
        switch (this.item.type) {
            case 1:
                ((ProfileCardBinding) binding).infoContainer.setVisibility(View.VISIBLE);
                PresenceStatus status = this.item.status;
                if (status != null) {
                    Context context = this.root.getContext();
                    if (context == null) {
                        // Without a context the color cannot be resolved, so the status is left
                        // unset, but the rest of the card is still bound.
                        break;
                    } else {
                        // ordinals 0 and 3 are shown as online, every other state as busy
                        switch (status.ordinal()) {
                            case 0:
                            case 3:
                                ((ProfileCardBinding) binding).divider.setBackgroundResource(R.drawable.anchor_online_status);
                                ((ProfileCardBinding) binding).statusText.setText(R.string.status_online);
                                ((ProfileCardBinding) binding).statusText.setTextColor(context.getResources().getColor(R.color.anchor_online));
                                break;
                            default:
                                ((ProfileCardBinding) binding).divider.setBackgroundResource(R.drawable.anchor_busy_status);
                                ((ProfileCardBinding) binding).statusText.setText(R.string.status_busy);
                                ((ProfileCardBinding) binding).statusText.setTextColor(context.getResources().getColor(R.color.anchor_busy));
                                break;
                        }
                    }
                }
                break;
            case 2:
                ((ProfileCardBinding) binding).infoContainer.setVisibility(View.GONE);
                break;
        }
        String name = this.item.name;
        if (!android.text.TextUtils.isEmpty(name)) {
            ((ProfileCardBinding) binding).nameText.setText(name);
            ((ProfileCardBinding) binding).nameText.setVisibility(View.VISIBLE);
        } else {
            ((ProfileCardBinding) binding).nameText.setVisibility(View.GONE);
        }
        // The level view shows the item's country text.
        if (android.text.TextUtils.isEmpty(this.item.country)) {
            ((ProfileCardBinding) binding).levelText.setVisibility(View.GONE);
        } else {
            ((ProfileCardBinding) binding).levelText.setVisibility(View.VISIBLE);
            String level = this.item.country;
            ((ProfileCardBinding) binding).levelText.setText(level);
        }
        // Compact cards always hide the about text, even when it is present.
        if (this.compact || android.text.TextUtils.isEmpty(this.item.aboutMe)) {
            ((ProfileCardBinding) binding).genderText.setVisibility(View.GONE);
        } else {
            ((ProfileCardBinding) binding).genderText.setVisibility(View.VISIBLE);
            String gender = this.item.aboutMe;
            ((ProfileCardBinding) binding).genderText.setText(gender);
        }
        ((ProfileCardBinding) binding).ageText.setText(this.item.age);
        String photo = this.item.avatarUrl;
        // An empty avatarUrl falls back to the user's own avatar URL.
        if (android.text.TextUtils.isEmpty(photo)) {
            photo = this.item.user.getAvatarURL();
        }
        RoundedImageView imageView = ((ProfileCardBinding) binding).avatarImage;
        // With no photo from either source, nothing is loaded and the badge visibility is left
        // unchanged.
        if (imageView != null && !android.text.TextUtils.isEmpty(photo)) {
            ImageView badge = ((ProfileCardBinding) binding).badgeImage;
            if (badge != null) {
                // The badge is shown before loading starts and is handed to the load callback.
                badge.setVisibility(View.VISIBLE);
            }
            ((RequestBuilder) Glide.with(imageView.getContext()).load(photo).placeholder(R.drawable.home_dis_bg)).listener(new ImageLoadCallback(badge)).apply(GiftPayChecker.imageOptions()).into(imageView);
        }
    }
}
