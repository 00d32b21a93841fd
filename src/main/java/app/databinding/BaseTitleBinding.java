/*
 * Abstract base binding for a title area, with two ways to build it. The first constructor sets
 * the title, the subtitle and a FrameLayout container. The second uses an avatar image as the
 * container and a name text as the title.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

public abstract class BaseTitleBinding extends ViewDataBinding {

    public final View container;

    /**
     * This field is not final, and the second constructor leaves it null, so code that reads it
     * must allow for null.
     */
    public TextView subtitleText;

    public final TextView titleText;

    public BaseTitleBinding(
            Object bindingComponent,
            View root,
            TextView textView1,
            TextView textView2,
            FrameLayout view) {
        super(bindingComponent, root, 0);
        this.titleText = textView1;
        this.subtitleText = textView2;
        this.container = view;
    }

    /**
     * The avatar becomes the container and subtitleText stays null.
     */
    public BaseTitleBinding(Object bindingComponent, View view, RoundedImageView avatar, TextView nametext) {
        super(bindingComponent, view, 0);
        this.container = avatar;
        this.titleText = nametext;
    }
}
