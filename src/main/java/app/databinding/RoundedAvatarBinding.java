/*
 * Abstract binding holding a RoundedImageView and a plain ImageView from one layout; it observes
 * zero local fields and leaves any binding logic to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public abstract class RoundedAvatarBinding extends ViewDataBinding {
    public final RoundedImageView avatar;
    public final ImageView badge;

    public RoundedAvatarBinding(Object localFieldId, View view, RoundedImageView childView,
                                   ImageView parentView) {
        super(localFieldId, view, 0);
        this.avatar = childView;
        this.badge = parentView;
    }
}
