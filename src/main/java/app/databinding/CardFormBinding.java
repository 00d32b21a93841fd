/*
 * Holds typed references to the views of a card layout: an edit field, two texts, an avatar, and a
 * second inner card with an icon, name, time, status and divider. A concrete subclass supplies the
 * views, and the constructor stores each one in a final field and passes zero observed fields to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.EditTextWorkAround;
import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public abstract class CardFormBinding extends ViewDataBinding {
    public final CardView cardView;
    public final EditTextWorkAround editText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RoundedImageView avatarImage;

    public final TextView nameText2;
    public final CardView cardContainer2;
    public final ImageView iconImage;
    public final TextView timeText2;
    public final TextView statusText2;
    public final View dividerView2;

    /**
     * Arguments come in a different order from the field declarations: innerCard goes to
     * cardContainer2, and nameText, timeText and statusText go to the fields ending in 2.
     */
    public CardFormBinding(Object _bindingComponent, View _root, CardView view, EditTextWorkAround editText, TextView titleText, TextView subtitleText, RoundedImageView avatarImage,
            CardView innerCard, ImageView iconImage, TextView nameText, TextView timeText, TextView statusText,View dividerView2) {
        super(_bindingComponent, _root, 0);
        cardView = view;
        this.editText = editText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        cardContainer2 = innerCard;
        this.iconImage = iconImage;
        nameText2 = nameText;
        timeText2 = timeText;
        statusText2 = statusText;
        this.dividerView2 = dividerView2;
    }
}
