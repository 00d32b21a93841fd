/*
 * Holds the views of an avatar info layout in final public fields, which subclasses fill once
 * through the constructor so callers can reach each view directly; the zero passed to the base
 * constructor means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AvatarInfoBinding extends ViewDataBinding {

    public final AppCompatImageView icon;

    public final ImageView iconBadge;

    public final TextView levelText;

    public final TextView nameText;

    public final ConstraintLayout rootLayout;

    /**
     * The parameter order differs from the field order: rootLayout comes before nameText and
     * levelText.
     */
    public AvatarInfoBinding(Object _bindingComponent, View _root, AppCompatImageView icon,
                             ImageView iconBadge, ConstraintLayout rootLayout,
                             TextView nameText, TextView levelText) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.iconBadge = iconBadge;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.levelText = levelText;
    }

}
