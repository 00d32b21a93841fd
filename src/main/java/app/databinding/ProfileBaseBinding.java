/*
 * Abstract binding base holding an avatar image, a frame container and three text views, with 0
 * observed local fields. Subclasses pass the views in the order avatar, name, country, container,
 * description, which differs from the field order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public abstract class ProfileBaseBinding extends ViewDataBinding {
    public final RoundedImageView avatar;
    public final FrameLayout container;
    public final TextView countryText;
    public final TextView descText;
    public final TextView nameText;

    public ProfileBaseBinding(Object obj, View view, RoundedImageView avatar2, TextView nameText2,
            TextView countryText2, FrameLayout container2, TextView descText2) {
        super(obj, view, 0);
        this.avatar = avatar2;
        this.nameText = nameText2;
        this.countryText = countryText2;
        this.container = container2;
        this.descText = descText2;
    }
}
