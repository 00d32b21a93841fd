/*
 * Abstract binding that holds an action container and title and subtitle text views, plus a
 * StoryQuestionMessage field for the bound content.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.message.StoryQuestionMessage;

public abstract class InfoRowBinding extends ViewDataBinding {
    public final LinearLayout actionContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public StoryQuestionMessage contentInfo;

    public InfoRowBinding(Object lock, View root, LinearLayout actionContainer, TextView titleText, TextView subtitleText) {
        // The 0 means this base observes no local fields.
        super(lock, root, 0);
        this.actionContainer = actionContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
