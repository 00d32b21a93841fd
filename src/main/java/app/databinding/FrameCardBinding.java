/*
 * Holds a FrameLayout, a ConstraintLayout card and an image view from one layout, plus a photo
 * message that the abstract setPhoto is declared to set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.message.TranslatableMessage;

public abstract class FrameCardBinding extends ViewDataBinding  {

    public abstract void setPhoto(TranslatableMessage photo);

    public final android.widget.FrameLayout frame;
    public final androidx.constraintlayout.widget.ConstraintLayout card;
    public final android.widget.ImageView image;
    /**
     * The constructor leaves this null, and nothing in this class assigns it.
     */
    public TranslatableMessage photo;
    public FrameCardBinding(Object _bindingComponent, View _root, android.widget.FrameLayout frame, androidx.constraintlayout.widget.ConstraintLayout card, android.widget.ImageView image) {
        super(_bindingComponent, _root, 0);
        this.frame = frame;
        this.card = card;
        this.image = image;
    }

}
