/*
 * Holds typed references to an avatar grid's views: two rounded avatars, three badge images and
 * four labels. The constructor receives them and stores each in a final field. The only mutable
 * state is mSelectedIndex, and setSelectedPosition is left abstract for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public abstract class AvatarGridBinding extends ViewDataBinding {

    public final RoundedImageView firstAvatar;
    public final ImageView firstBadge;
    public final ImageView secondBadge;
    public final RoundedImageView secondAvatar;
    public final ImageView thirdBadge;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    /**
     * This is the only field that is not final, and this class never writes it, so it stays 0
     * until subclass code sets it.
     */
    public int mSelectedIndex;

    public AvatarGridBinding(Object bindingComponent, View root
                , RoundedImageView firstAvatar
                , ImageView firstBadge
                , ImageView secondBadge
                , RoundedImageView secondAvatar
                , ImageView thirdBadge
                , TextView firstLabel
                , TextView secondLabel
                , TextView thirdLabel
                , TextView fourthLabel
                ) {
        // Passing 0 as the local field count means the base tracks no observable fields for this
        // layout.
        super(bindingComponent, root, 0);
        this.firstAvatar = firstAvatar;
        this.firstBadge = firstBadge;
        this.secondBadge = secondBadge;
        this.secondAvatar = secondAvatar;
        this.thirdBadge = thirdBadge;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }
    public abstract void setSelectedPosition(int SelectedIndex);

}
