/*
 * Holds non-null references to a background image, an icon image and a content loading progress
 * bar of one layout, so callers can reach them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding4 extends ViewDataBinding {

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    public LoadingBinding4(Object _bindingComponent, View _root, ImageView backgroundImage,
            ImageView iconImage, ContentLoadingProgressBar progressBar) {
        // Zero observed local fields, so no field change tracking is set up.
        super(_bindingComponent, _root, 0);
        this.backgroundImage = backgroundImage;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
    }
}
