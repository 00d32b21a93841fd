package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the avatar info binding; it only holds the view references passed in by its subclass.
 */
public abstract class AvatarInfoBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;

    public final ImageView iconBadge;

    public final TextView titleView;

    public final TextView nameText;

    public final ConstraintLayout toolbarRoot;

    public AvatarInfoBinding(Object _bindingComponent, View _root, AppCompatImageView backButton,
                             ImageView iconBadge, ConstraintLayout toolbarRoot,
                             TextView nameText, TextView titleView) {
        // The 0 passed first is forwarded unchanged to the base binding with the root and binding
        // component.
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.iconBadge = iconBadge;
        this.toolbarRoot = toolbarRoot;
        this.nameText = nameText;
        this.titleView = titleView;
    }

}
