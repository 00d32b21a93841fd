/*
 * Abstract binding base for a bar with a frame container, left, center and right linear layouts,
 * three radio buttons and title and subtitle texts, all stored from the constructor; it observes
 * no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TabBarBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final LinearLayout leftLayout;
    public final LinearLayout centerLayout;
    public final LinearLayout rightLayout;
    public final RadioButton radioFirst;
    public final RadioButton radioSecond;
    public final RadioButton radioThird;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Arguments are stored in declaration order, so a subclass must pass the layouts as left,
     * center, right and the radios as first, second, third.
     */
    public TabBarBinding(Object o, View view, FrameLayout frameLayout, LinearLayout leftLayout, LinearLayout centerLayout, LinearLayout rightLayout, RadioButton radioFirst, RadioButton radioSecond, RadioButton radioThird, TextView titleText, TextView subtitleText) {
        super(o, view, 0);
        this.frameLayout = frameLayout;
        this.leftLayout = leftLayout;
        this.centerLayout = centerLayout;
        this.rightLayout = rightLayout;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
