/*
 * Fills one conversation row from a ChatContact and wires its taps. bind first runs BaseAdapter's
 * own bind. It then sets the name, avatar, preview text, time, unread count and online dot
 * directly on the row's binding. Last, it installs new click and long-click lambdas that report
 * the item to the shared listener.
 */
package app.chat.list;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.ChatTimeFormatter;

import account.SessionManager;
import adapter.BaseAdapter;
import adapter.ViewHolder;
import api.request.ChatItem;
import app.chat.message.MessageConverter;
import app.contact.ChatContact;
import app.databinding.AvatarBinding4;
import callback.ItemListener;
import helpers.GiftPayChecker;

/**
 * A conversation row (the peer's name and avatar, the last message and its time, the unread
 * count and the online dot): a tap opens it, a long press offers to delete it.
 */
public final class ConversationItemBinder extends BaseAdapter<ChatContact, AvatarBinding4> {
    public final ItemListener listener;

    public ConversationItemBinder(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_conversation;
    }

    @Override
    public final int getVariableId() {
        return 8;
    }

    @Override
    public final void bind(ViewHolder<AvatarBinding4> holder, final ChatContact item) {
        super.bind(holder, item);
        AvatarBinding4 row = holder.binding;
        // With no profile the raw jid is shown; otherwise the remark name is shown, falling back
        // to the profile name when the remark is null or empty.
        row.nameText.setText(item.profile == null ? item.jid
                : TextUtils.isEmpty(item.profile.remarkName) ? item.profile.name : item.profile.remarkName);
        GiftPayChecker.loadImage(row.avatar, SessionManager.getProfileAvatar(item.profile));
        // The last message as a notification previews it; a sent text, which that preview leaves
        // empty, shows its own text.
        ChatItem last = item.lastMessage;
        String text = MessageConverter.getPreviewText(last);
        // stored is true only when the last message, its inner message and that message's date all
        // exist. Both the text fallback and the time depend on it, so a contact with no last
        // message shows the preview text, possibly empty, and an empty time.
        boolean stored = last != null && last.getMessage() != null && last.getMessage().getDate() != null;
        row.messageText.setText(TextUtils.isEmpty(text) && stored ? last.getMessage().getTextString() : text);
        row.timeText.setText(stored ? ChatTimeFormatter.formatRelativeTime(last.getMessage().getDate().getMillis(),
                ChatTimeFormatter.DATE_ONLY_FORMATTER) : "");
        // Shown as it is, so a count of zero still shows as 0.
        row.statusText.setText(String.valueOf(item.unreadCount));
        // The online dot: green when online, orange when busy, hidden otherwise.
        boolean shown = item.onlineStatus == 1 || item.onlineStatus == 2;
        row.onlineStatus.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown) {
            row.onlineStatus.setImageDrawable(new ColorDrawable(MiApp.instance.getResources()
                    .getColor(item.onlineStatus == 1 ? R.color.green_0fcb0c : R.color.orange_ff5c28)));
        }
        // Set on every bind because rows are recycled. Each lambda captures this bind's item, so a
        // reused row reports the contact it now shows.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemAction(item);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, item);
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }
}
