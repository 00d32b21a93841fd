/*
 * Abstract holder for a loading screen. It keeps twelve views, set once in the constructor, and
 * two variables, loading and message, whose abstract setters a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {

    /**
     * The constructor sets neither variable, so loading starts false and message starts null until
     * a subclass setter changes them.
     */
    public boolean loading;

    @Nullable
    public String message;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ProgressBar secondaryProgress;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView extraText;

    @NonNull
    public final TextView captionText;

    /**
     * Seven parameters are TextViews, two are ProgressBars and two are RelativeLayouts, so
     * swapping arguments of the same type compiles silently and binds the wrong views.
     */
    public LoadingBinding(
        final Object _bindingComponent,
        @NonNull final View _root,
        @NonNull final TextView titleText,
        @NonNull final ImageView iconImage,
        @NonNull final TextView subtitleText,
        @NonNull final RelativeLayout rootLayout,
        @NonNull final TextView actionText,
        @NonNull final ProgressBar progressBar,
        @NonNull final RelativeLayout contentLayout,
        @NonNull final TextView footerText,
        @NonNull final ProgressBar secondaryProgress,
        @NonNull final TextView hintText,
        @NonNull final TextView extraText,
        @NonNull final TextView captionText
    ) {
        // 0 observed fields: the two variables change only through their setters.
        super(_bindingComponent, _root, 0);

        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.actionText = actionText;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;

        this.footerText = footerText;
        this.secondaryProgress = secondaryProgress;
        this.hintText = hintText;
        this.extraText = extraText;
        this.captionText = captionText;
    }

    /**
     * A subclass decides how these values reach the views; this class declares only the
     * signatures.
     */
    public abstract void setLoading(final boolean loading);

    public abstract void setMessage(@Nullable final String message);
}
