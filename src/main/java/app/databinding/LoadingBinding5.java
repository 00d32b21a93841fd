/*
 * Abstract binding for a loading view with an overlay, a rounded avatar, a progress bar, a title
 * and a label, plus a TranslationMessage listener that the constructor leaves null.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.drawable.RoundedImageView;

import app.message.TranslationMessage;

public abstract class LoadingBinding5 extends ViewDataBinding {
    public final RoundedImageView avatarImage;
    public final TextView labelText;
    public TranslationMessage listener;
    public final View overlay;
    public final ProgressBar progressBar;
    public final TextView titleText;

    public LoadingBinding5(Object obj, View view, View view2, RoundedImageView roundedImageView, ProgressBar progressBar2, TextView textView, TextView textView2) {
        // The 0 means no observable fields are tracked.
        super(obj, view, 0);
        // Parameters run overlay, avatar, progress bar, title, label; the two TextViews are told
        // apart only by position.
        this.overlay = view2;
        this.avatarImage = roundedImageView;
        this.progressBar = progressBar2;
        this.titleText = textView;
        this.labelText = textView2;
    }
}
