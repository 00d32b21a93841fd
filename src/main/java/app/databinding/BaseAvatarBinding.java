/*
 * Abstract base binding that holds an avatar image plus name, badge and time text views supplied
 * by subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public abstract class BaseAvatarBinding extends ViewDataBinding {

    public final RoundedImageView avatar;

    public final TextView badgeText;

    public final TextView nameText;

    public final TextView timeText;

    public BaseAvatarBinding(Object obj, View view, RoundedImageView avatar, TextView nametext, TextView badgetext, TextView timetext) {
        // The 0 tells ViewDataBinding that this binding tracks no observable local fields.
        super(obj, view, 0);
        this.avatar = avatar;
        this.nameText = nametext;
        this.badgeText = badgetext;
        this.timeText = timetext;
    }
}
