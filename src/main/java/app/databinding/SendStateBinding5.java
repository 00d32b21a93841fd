/*
 * Exposes a row made of a time text, a send-state view and a status text inside a
 * ConstraintLayout. The view references are final, while item is a mutable field that nothing in
 * this class sets.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.message.TranslationMessage;

public abstract class SendStateBinding5 extends ViewDataBinding  {

    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.TextView timeText;
    public final com.lanreto.livechat.module.chat.content.adapter.SendStateView sendState;
    public final android.widget.TextView statusText;
    /**
     * This is a plain public field, null until assigned, and assigning it does not request a
     * rebind.
     */
    public TranslationMessage item;
    public SendStateBinding5(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout root, android.widget.TextView timeText, com.lanreto.livechat.module.chat.content.adapter.SendStateView sendState, android.widget.TextView statusText) {
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.timeText = timeText;
        this.sendState = sendState;
        this.statusText = statusText;
    }

}
