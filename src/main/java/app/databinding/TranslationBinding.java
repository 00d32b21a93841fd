/*
 * Abstract binding base holding the views of a message with its translation and a state view, plus
 * a TranslationMessage field for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.module.chat.content.adapter.TranslationStateView;

import app.message.TranslationMessage;

public abstract class TranslationBinding extends ViewDataBinding {

    /**
     * Not final and not set by the constructor, so it is null until assigned.
     */
    public TranslationMessage message;
    public final LinearLayout messageLayout;
    public final View translationDivider;
    public final TextView messageText;
    public final TextView translationText;
    public final TextView tipView;
    public final TranslationStateView translateStateView;

    /**
     * Views follow messageLayout, messageText, translationDivider, translationText, tipView, state view order.
     */
    public TranslationBinding(Object jump, View view, LinearLayout messageLayout, TextView messageText, View translationDivider,
            TextView translationText, TextView tipView, TranslationStateView translateStateView) {
        // Zero observable fields are registered, so changes inside the message object do not
        // trigger a rebind by themselves.
        super(jump, view, 0);
        this.messageLayout = messageLayout;
        this.messageText = messageText;
        this.translationDivider = translationDivider;
        this.translationText = translationText;
        this.tipView = tipView;
        this.translateStateView = translateStateView;
    }
}
