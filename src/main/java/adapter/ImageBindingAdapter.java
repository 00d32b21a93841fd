package adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Loads an image from a url (or uri) into an image view for the bindings.
 */
public final class ImageBindingAdapter {

    private ImageBindingAdapter() {
    }

    /** Loads url into view, showing placeholder meanwhile and error when the load fails. */
    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error) {
        RequestBuilder<Drawable> request = Glide.with(view).load(url);
        if (placeholder != null) {
            request = request.placeholder(placeholder);
        }
        if (error != null) {
            request = request.error(error);
        }
        request.into(view);
    }
}
