/*
 * Binds one video history row. The first bindItem records the row as the holder's current item.
 * When the user is not loaded yet, it blanks the texts and clears the click handlers, and
 * UserLoadCallback later calls the second bindItem with the result. That method fills the avatar,
 * name, date, call outcome and online indicator, and only acts on the item the holder still shows,
 * so a late lookup cannot overwrite a recycled row. Taps and long presses go to the fragment as
 * ItemListener.
 */
package com.lanreto.livechat.module.messages.videohistory;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;
import com.lanreto.livechat.ui.widgets.onerecycler.BaseViewHolder;
import com.lanreto.livechat.utility.ChatTimeFormatter;
import com.lanreto.livechat.utility.DimensionUtils;

import account.SessionManager;

import callback.ItemListener;

import app.databinding.ProfileCardBinding3;

import helpers.GiftPayChecker;

import com.bumptech.glide.request.RequestOptions;

import app.remote.RequestHelper;

public final class VideoHistoryViewHolder extends BaseViewHolder {
    public final ProfileCardBinding3 binding;
    public final ItemListener listener;
    /**
     * Holds the item from the latest bindItem(int, Object) call, which lets late user lookups
     * check that they still match.
     */
    private VideoHistoryItem boundItem;

    public VideoHistoryViewHolder(ViewGroup viewGroup, MiMessageVideoHistoryFragment fragment) {
        super(viewGroup, R.layout.item_video_history_2);
        binding = (ProfileCardBinding3) DataBindingUtil.bind(this.itemView);
        listener = fragment;
    }

    @Override
    public final void bindItem(int position, Object obj) {
        // obj must be a VideoHistoryItem or null; null leaves the row as it was.
        VideoHistoryItem item = (VideoHistoryItem) obj;
        boundItem = item;
        if (item != null) {

            // Clearing the handlers stops taps on a recycled row from acting on the previous item
            // while the user loads.
            if (item.user == null) {
                this.binding.subtitleText.setText("");
                this.binding.nameText.setText("");
                this.binding.detailText.setText("");
                this.binding.root.setOnClickListener(null);
                this.binding.root.setOnLongClickListener(null);
                // The lookup uses the record's jid. On success the user is cached on the item, so
                // rebinding it later skips this call.
                RequestHelper.loadUser(null, item.info.getJId(), new UserLoadCallback(this, item));
            } else {
                bindItem(item);
            }
        }
    }

    public final void bindItem(VideoHistoryItem item) {
        // Nothing is bound until the user is known, or if the holder now shows another item.
        if (item != null && item.user != null && item == boundItem) {
            // info must be non-null here, and its videoType picks the outcome text below.
            int videoType = item.info.getVideoType();
            if (item.user != null) {
                RoundedImageView badgeImage = binding.badgeImage;
                String avatarUrl = SessionManager.getUserAvatar(item.user);
                if (badgeImage != null) {
                    RequestBuilder<Drawable> requestBuilder = Glide.with(badgeImage.getContext()).load(avatarUrl);
                    // The options are built once and shared through a static field. One drawable
                    // serves as both the placeholder and the error image.
                    if (GiftPayChecker.requestOptions == null) {
                        GiftPayChecker.requestOptions = new RequestOptions().placeholder(R.drawable.bg_anchor_default).error(R.drawable.bg_anchor_default);
                    }
                    requestBuilder.apply(GiftPayChecker.requestOptions).into(badgeImage);
                }
            }

            // subtitleText shows the user's name, and nameText shows the relative start date.
            this.binding.subtitleText.setText(item.user.getName());
            String dateText = ChatTimeFormatter.formatRelativeTime(item.info.getVideoStartTime(), ChatTimeFormatter.DATE_ONLY_FORMATTER);
            this.binding.nameText.setText(dateText);
            // A tap passes the call record, which the fragment opens as the other user's detail
            // page.
            this.binding.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemAction(item.info);
                    }
                }
            });
            // A long press passes the whole item, which DeleteClickListener later looks up in the
            // adapter's items.
            this.binding.root.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View view) {
                    VideoHistoryViewHolder holder = VideoHistoryViewHolder.this;
                    if (listener != null) {
                        // The long press opens the delete popup; returning true consumes the event.
                        listener.onItemClick(holder.binding.root, item);
                    }
                    return true;
                }
            });
            // Types 1 and 2 show a clock icon and the connected label, followed by the call length
            // from the start and end times. The difference is taken as an absolute value, so the
            // order of the two times does not matter. Types 3 to 6 drop the icon and show a fixed
            // outcome label. Any other type leaves detailText unchanged.
            switch (videoType) {
                case 1:
                case 2:
                    // Sets the gap between icon and text to 2 dp, converted to pixels.
                    binding.detailText.setCompoundDrawablePadding(DimensionUtils.dpToPx(2));
                    binding.detailText.setCompoundDrawables(
                            MiApp.instance.getResources().getDrawable(R.drawable.ic_videochat_time_gray),
                            null, null, null);
                    long diff = Math.abs(item.info.getVideoStartTime() - item.info.getVideoEndTime());
                    binding.detailText.setText(MiApp.instance.getResources().getString(R.string.connected) + ChatTimeFormatter.formatClockTime(diff));
                    break;
                case 3:
                    binding.detailText.setCompoundDrawablePadding(0);
                    binding.detailText.setCompoundDrawables(null, null, null, null);
                    binding.detailText.setText(MiApp.instance.getResources().getString(R.string.no_answer));
                    break;
                case 4:
                    binding.detailText.setCompoundDrawablePadding(0);
                    binding.detailText.setCompoundDrawables(null, null, null, null);
                    binding.detailText.setText(MiApp.instance.getResources().getString(R.string.canceled));
                    break;
                case 5:
                    binding.detailText.setCompoundDrawablePadding(0);
                    binding.detailText.setCompoundDrawables(null, null, null, null);
                    binding.detailText.setText(MiApp.instance.getResources().getString(R.string.call_rejected));
                    break;
                case 6:
                    binding.detailText.setCompoundDrawablePadding(0);
                    binding.detailText.setCompoundDrawables(null, null, null, null);
                    binding.detailText.setText(MiApp.instance.getResources().getString(R.string.missed_calls));
                    break;
            }
            // 0 sets grey but hides the indicator, 1 shows green and 2 shows orange. Anything
            // else, including the default -1, hides it.
            switch (item.onlineStatus) {
                case 0:
                    binding.avatarImage.setImageDrawable(new ColorDrawable(MiApp.instance.getResources().getColor(R.color.grey_8d8d8d)));
                    binding.avatarImage.setVisibility(View.GONE);
                    break;
                case 1:
                    binding.avatarImage.setImageDrawable(new ColorDrawable(MiApp.instance.getResources().getColor(R.color.green_0fcb0c)));
                    binding.avatarImage.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    binding.avatarImage.setImageDrawable(new ColorDrawable(MiApp.instance.getResources().getColor(R.color.orange_ff5c28)));
                    binding.avatarImage.setVisibility(View.VISIBLE);
                    break;
                default:
                    binding.avatarImage.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
