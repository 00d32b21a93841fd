package app.databinding;

import android.view.View;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.lanreto.livechat.ui.widgets.MultiLayerImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ReceiverPictureBinding: its views and variables.
 */
public abstract class BaseReceiverPictureBinding extends ViewDataBinding {
    public final FrameLayout mboundView0;
    public final LinearLayout mboundView1;
    public final MultiLayerImageView receiverPicture;
    public boolean mExpanded;

    public BaseReceiverPictureBinding(Object bindingComponent, View root, FrameLayout mboundView0, LinearLayout mboundView1, MultiLayerImageView receiverPicture) {
        super(bindingComponent, root, 0);
        this.mboundView0 = mboundView0;
        this.mboundView1 = mboundView1;
        this.receiverPicture = receiverPicture;
    }

    public abstract void setExpanded(boolean expanded);
}
