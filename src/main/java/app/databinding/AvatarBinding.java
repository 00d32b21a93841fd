/*
 * Abstract binding base holding a rounded avatar view and a badge image, both supplied by a
 * subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public abstract class AvatarBinding extends ViewDataBinding {

    public final RoundedImageView avatar;
    public final ImageView badge;

    public AvatarBinding(Object o, View view, RoundedImageView imageView, ImageView imageView2) {
        // Zero tells ViewDataBinding there are no observable local fields to track.
        super(o, view, 0);
        this.avatar = imageView;
        this.badge = imageView2;
    }
}
