package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

/**
 * Abstract binding for a layout with a rounded avatar image and a name text. Subclasses apply
 * message in setMessage.
 */
public abstract class AvatarNameBinding2 extends ViewDataBinding {
    public final RoundedImageView iconView;
    public final ConstraintLayout contentView;
    public final TextView nameText;
    public String message;

    /**
     * Passes 0 as the count of observed local fields, so the base class tracks no observables for
     * this binding.
     */
    public AvatarNameBinding2(View root, TextView nameText, ConstraintLayout contentView, RoundedImageView iconView, Object lock) {
        super(lock, root, 0);
        this.iconView = iconView;
        this.contentView = contentView;
        this.nameText = nameText;
    }

    public abstract void setMessage(String name);
}
