/*
 * Holds the avatar, name and root views of a layout for subclasses that bind them. The 0 passed to
 * ViewDataBinding is the number of observable fields tracked, and the constructor only stores the
 * views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public abstract class AvatarNameBinding extends ViewDataBinding {
    public final RoundedImageView avatarView;
    public final TextView nameText;
    public final ConstraintLayout rootLayout;

    public AvatarNameBinding(Object bindingComponent, View root,
                             RoundedImageView avatarView,
                             TextView nameText,
                             ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.rootLayout = rootLayout;
    }


}
