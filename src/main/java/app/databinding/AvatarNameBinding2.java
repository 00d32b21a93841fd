/*
 * Abstract view binding that holds an avatar image, a root layout and a name text view, and leaves
 * it to a subclass to implement setUserName, which stores and shows a name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public abstract class AvatarNameBinding2 extends ViewDataBinding {
    public final RoundedImageView avatarImage;
    public final ConstraintLayout rootLayout;
    public final TextView nameText;
    public String userName;

    public AvatarNameBinding2(View root, TextView nameText, ConstraintLayout rootLayout, RoundedImageView avatarImage, Object lock) {
        // Zero tells ViewDataBinding that this binding observes no local fields.
        super(lock, root, 0);
        this.avatarImage = avatarImage;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
    }

    public abstract void setUserName(String name);
}
