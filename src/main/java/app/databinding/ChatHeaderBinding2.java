/*
 * Abstract holder for the views of a chat header layout. The constructor stores each view a
 * subclass passes in and tells ViewDataBinding that no local fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.module.chat.header.MessageChatHeader;

public abstract class ChatHeaderBinding2 extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final CardView cardView;
    public final TextView titleText;
    public final View divider;
    public final TextView subtitleText;
    public final MessageChatHeader chatHeader;
    public final TextView badgeText;
    public final TextView timeText;
    public final TextView statusText;
    public final Group group;
    public final TextView countText;
    public final TextView extraText;

    /**
     * Parameter order, not field declaration order, decides which view lands in each field; for
     * example, chatHeader is passed before subtitleText although it is declared after it.
     */
    public ChatHeaderBinding2(Object _bindingComponent, View _root, ConstraintLayout rootLayout, CardView cardView, TextView titleText, View divider, MessageChatHeader chatHeader, TextView subtitleText, TextView timeText, Group group, TextView badgeText, TextView countText, TextView statusText, TextView extraText) {
        // The third argument, 0, is the local field count, so this binding observes no fields of
        // its own.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.titleText = titleText;
        this.divider = divider;
        this.chatHeader = chatHeader;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.group = group;
        this.badgeText = badgeText;
        this.countText = countText;
        this.statusText = statusText;
        this.extraText = extraText;
    }
}
