/*
 * Gathers the views of a chat screen into one abstract binding: header, message list, footer with
 * gift and emoji panels, voice recorder, animation view, and several layouts and texts. A concrete
 * subclass finds these views and hands them to the constructor, which only stores them. Nothing
 * here binds variables or observes fields, since ViewDataBinding receives zero as the local field
 * count. Callers read the public final fields directly, so each reference stays fixed for the life
 * of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanreto.livechat.module.chat.content.MessageChatRecycleView;
import com.lanreto.livechat.module.chat.footer.MessageChatFooter;
import com.lanreto.livechat.module.chat.footer.gift.MessageGiftsView;
import com.lanreto.livechat.module.chat.footer.sticker.EmojisView;
import com.lanreto.livechat.module.chat.header.MessageChatHeader;
import com.lanreto.livechat.ui.widgets.recorder.RecorderView;

public abstract class ChatFragmentBinding extends ViewDataBinding {
    public final MessageChatFooter chatFooter;
    public final MessageGiftsView giftsView;
    public final MessageChatHeader chatHeader;
    public final EmojisView emojisView;
    public final ConstraintLayout rootLayout;

    public final LottieAnimationView lottieView;
    public final FrameLayout frameLayout;
    public final View dividerView;
    public final RecorderView recorderView;
    public final MessageChatRecycleView recycleView;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout panelLayout;

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;
    public final TextView tipText;
    public final ImageView iconImage;

    /**
     * Every argument is stored in the field of the same name, so a subclass must pass the views in
     * exactly this order. Swapping two arguments of the same type, such as two of the three
     * ConstraintLayouts or two of the four TextViews, compiles without error but wires the wrong
     * view.
     */
    public ChatFragmentBinding(Object _bindingComponent, View _root, MessageChatFooter chatFooter, MessageGiftsView giftsView, MessageChatHeader chatHeader,
                                EmojisView emojisView, ConstraintLayout rootLayout, LottieAnimationView lottieView, FrameLayout frameLayout, View dividerView,
                                RecorderView recorderView, MessageChatRecycleView recycleView, ConstraintLayout bottomLayout, ConstraintLayout panelLayout,
                                TextView titleText, TextView subtitleText, TextView hintText, TextView tipText,ImageView iconImage) {
        super(_bindingComponent, _root, 0);
        this.chatFooter = chatFooter;
        this.giftsView = giftsView;
        this.chatHeader = chatHeader;
        this.emojisView = emojisView;
        this.rootLayout = rootLayout;
        this.lottieView = lottieView;
        this.frameLayout = frameLayout;
        this.dividerView = dividerView;
        this.recorderView = recorderView;
        this.recycleView = recycleView;
        this.bottomLayout = bottomLayout;
        this.panelLayout = panelLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.tipText = tipText;
        this.iconImage = iconImage;
    }
}
