/*
 * Holds non-null references to the views of a support card: an icon, a title, a description, an
 * arrow, a frame container, a ShowSupportView, a button text and the enclosing ConstraintLayout.
 * Callers and a subclass use them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.module.billing.ui.support.ShowSupportView;

public abstract class SupportBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView supportIcon;

    @NonNull
    public final TextView supportTitle;

    @NonNull
    public final TextView supportDesc;

    @NonNull
    public final ImageView supportArrow;

    @NonNull
    public final FrameLayout supportContainer;

    @NonNull
    public final ShowSupportView supportView;

    @NonNull
    public final TextView supportButton;

    @NonNull
    public final ConstraintLayout supportLayout;

    /**
     * Eight views of repeating types are passed by position; a swapped ImageView or TextView still
     * compiles, so keep call sites in declaration order.
     */
    public SupportBinding2(Object _bindingComponent, View _root, ImageView supportIcon,
            TextView supportTitle, TextView supportDesc, ImageView supportArrow,
            FrameLayout supportContainer, ShowSupportView supportView, TextView supportButton,
            ConstraintLayout supportLayout) {
        // Zero observed local fields.
        super(_bindingComponent, _root, 0);
        this.supportIcon = supportIcon;
        this.supportTitle = supportTitle;
        this.supportDesc = supportDesc;
        this.supportArrow = supportArrow;
        this.supportContainer = supportContainer;
        this.supportView = supportView;
        this.supportButton = supportButton;
        this.supportLayout = supportLayout;
    }
}
