package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.module.chat.content.adapter.TranslationStateView;

import app.message.TranslationMessage;

/**
 * Base for a translated message row; message is the variable subclasses bind.
 */
public abstract class TranslationBinding extends ViewDataBinding {

    /**
     * Starts null until a subclass sets it.
     */
    public TranslationMessage message;
    public final LinearLayout container;
    public final View divider;
    public final TextView enable;
    public final TextView text;
    public final TextView text2;
    public final TranslationStateView translateStateView;

    /**
     * Views follow container, enable, divider, text, text2, state view order.
     */
    public TranslationBinding(Object jump, View view, LinearLayout container, TextView enable, View divider,
            TextView text, TextView text2, TranslationStateView translateStateView) {
        super(jump, view, 0);
        this.container = container;
        this.enable = enable;
        this.divider = divider;
        this.text = text;
        this.text2 = text2;
        this.translateStateView = translateStateView;
    }
}
