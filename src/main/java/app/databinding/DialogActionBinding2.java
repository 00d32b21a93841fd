package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a card with a title, a subtitle and one button.
 */
public abstract class DialogActionBinding2 extends ViewDataBinding {
    public final Button button;
    public final CardView card;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The first TextView becomes titleText and the second becomes subtitleText.
     */
    public DialogActionBinding2(Object obj, View view, Button button2, CardView cardView, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.button = button2;
        this.card = cardView;
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
