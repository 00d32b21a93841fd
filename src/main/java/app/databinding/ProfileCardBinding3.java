/*
 * Holds typed references for one card layout: a ConstraintLayout, name, subtitle and detail texts,
 * and two rounded images. All fields are final and set once in the constructor. The zero passed to
 * the base class means the binding observes no local fields, so updating the texts and images is
 * left to whoever holds these references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileCardBinding3 extends ViewDataBinding  {

    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.TextView nameText;
    public final com.lanreto.livechat.ui.widgets.drawable.RoundedImageView avatarImage;
    public final com.lanreto.livechat.ui.widgets.drawable.RoundedImageView badgeImage;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView detailText;
    public ProfileCardBinding3(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout root, android.widget.TextView nameText, com.lanreto.livechat.ui.widgets.drawable.RoundedImageView avatarImage, com.lanreto.livechat.ui.widgets.drawable.RoundedImageView badgeImage, android.widget.TextView subtitleText, android.widget.TextView detailText) {
        super(_bindingComponent, _root, 0);
        this.root = root;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

}
