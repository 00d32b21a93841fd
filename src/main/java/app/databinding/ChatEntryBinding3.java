/*
 * Exposes an entry view, a label text, a FrameLayout container and a ConstraintLayout from one
 * layout, plus a click listener that setClickHandler is declared to set. The view fields are final
 * and assigned once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ChatEntryBinding3 extends ViewDataBinding  {

    public final com.lanreto.livechat.module.activities.view.ChatEntryView entryView;
    public abstract void setClickHandler(android.view.View.OnClickListener clickHandler);

    public final android.widget.TextView labelText;
    public final android.widget.FrameLayout container;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * This field is not final and is not set in this class, so it stays null until something such
     * as a setClickHandler implementation assigns it.
     */
    public android.view.View.OnClickListener clickHandler;
    public ChatEntryBinding3(Object _bindingComponent, View _root, com.lanreto.livechat.module.activities.view.ChatEntryView entryView, android.widget.TextView labelText, android.widget.FrameLayout container, androidx.constraintlayout.widget.ConstraintLayout root) {
        super(_bindingComponent, _root, 0);
        this.entryView = entryView;
        this.labelText = labelText;
        this.container = container;
        this.root = root;
    }

}
