/*
 * Exposes an icon and seven text views from one layout as final fields. The constructor stores
 * them in the order it receives them: the icon first, then textOne through textSeven.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextGridBinding extends ViewDataBinding  {

    public final android.widget.ImageView icon;
    public final android.widget.TextView textOne;
    public final android.widget.TextView textTwo;
    public final android.widget.TextView textThree;
    public final android.widget.TextView textFour;
    public final android.widget.TextView textFive;
    public final android.widget.TextView textSix;
    public final android.widget.TextView textSeven;
    /**
     * All seven text parameters share one type, so swapping two of them still compiles but binds
     * the wrong view to the field.
     */
    public TextGridBinding(Object _bindingComponent, View _root, android.widget.ImageView icon, android.widget.TextView textOne, android.widget.TextView textTwo, android.widget.TextView textThree, android.widget.TextView textFour, android.widget.TextView textFive, android.widget.TextView textSix, android.widget.TextView textSeven) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
    }

}
