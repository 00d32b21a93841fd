/*
 * Gathers the 17 views of a support screen into final fields that the constructor sets once: two
 * buttons, three images, three linear layouts, a ShowSupportView and eight TextViews. The class
 * defines no variables and no abstract setters. It passes 0 to the base, so no observable fields
 * are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.module.billing.ui.support.ShowSupportView;

public abstract class ShowSupportBinding extends ViewDataBinding {

    public final Button primaryButton;
    public final Button secondaryButton;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    /**
     * The only field of a project-specific view type; every other field is a framework widget.
     */
    public final ShowSupportView supportView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final TextView eighthText;

    /**
     * The parameters are grouped by type in the same order as the fields, so a caller must pass
     * them in exactly that order. Swapping two TextViews or two ImageViews compiles but fills the
     * wrong fields.
     */
    public ShowSupportBinding(Object bindingComponent, View root
                , Button primaryButton
                , Button secondaryButton
                , ImageView firstImage
                , ImageView secondImage
                , ImageView thirdImage
                , LinearLayout firstLayout
                , LinearLayout secondLayout
                , LinearLayout thirdLayout
                , ShowSupportView supportView
                , TextView firstText
                , TextView secondText
                , TextView thirdText
                , TextView fourthText
                , TextView fifthText
                , TextView sixthText
                , TextView seventhText
                , TextView eighthText
                ) {
        super(bindingComponent, root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.supportView = supportView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
    }

}
