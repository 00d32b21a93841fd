/*
 * Holds non-null references to the eighteen views of a translation input screen: the header texts
 * and back icon, several containers, an EditTextWorkAround input with a clear icon and divider,
 * the left and right icons, a TranslateSwitchView, the label, hint and action texts, and the send
 * and mic icons. Callers and a subclass reach each view directly. There are no binding variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.EditTextWorkAround;
import com.lanreto.livechat.ui.widgets.translate.TranslateSwitchView;

public abstract class TranslateBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout topContainer;

    @NonNull
    public final ConstraintLayout bottomContainer;

    @NonNull
    public final ConstraintLayout inputContainer;

    /**
     * Typed as EditTextWorkAround, so callers can use that class's members without a cast.
     */
    @NonNull
    public final EditTextWorkAround inputField;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ConstraintLayout toolContainer;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    /**
     * Typed as TranslateSwitchView rather than a plain view, so its own members stay reachable.
     */
    @NonNull
    public final TranslateSwitchView translateSwitch;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ImageView sendIcon;

    @NonNull
    public final ImageView micIcon;

    /**
     * Each parameter is stored in the field of the same name. With eighteen views of repeating
     * types, a swapped TextView, ImageView or ConstraintLayout argument still compiles, so keep
     * call sites in declaration order.
     */
    public TranslateBinding(Object _bindingComponent, View _root, TextView titleText,
            ImageView backIcon, TextView subtitleText, ConstraintLayout topContainer,
            ConstraintLayout bottomContainer, ConstraintLayout inputContainer,
            EditTextWorkAround inputField, View divider, ImageView clearIcon,
            ConstraintLayout toolContainer, ImageView leftIcon, ImageView rightIcon,
            TranslateSwitchView translateSwitch, TextView labelText, TextView hintText,
            TextView actionText, ImageView sendIcon, ImageView micIcon) {
        // Zero observed local fields, so no field change tracking is set up.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.backIcon = backIcon;
        this.subtitleText = subtitleText;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.inputContainer = inputContainer;
        this.inputField = inputField;
        this.divider = divider;
        this.clearIcon = clearIcon;
        this.toolContainer = toolContainer;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.translateSwitch = translateSwitch;
        this.labelText = labelText;
        this.hintText = hintText;
        this.actionText = actionText;
        this.sendIcon = sendIcon;
        this.micIcon = micIcon;
    }
}
