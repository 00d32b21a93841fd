/*
 * Holds a RoundedImageView avatar and a badge image of one layout for direct access by callers and
 * a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public abstract class RoundedAvatarBinding2 extends ViewDataBinding {

    @NonNull
    public final RoundedImageView avatar;

    @NonNull
    public final ImageView badge;

    public RoundedAvatarBinding2(Object _bindingComponent, View _root, RoundedImageView avatar,
            ImageView badge) {
        // Zero observed local fields.
        super(_bindingComponent, _root, 0);
        this.avatar = avatar;
        this.badge = badge;
    }
}
