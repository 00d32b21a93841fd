/*
 * Static Glide wrappers: a plain load, a center-cropped load, a circle-cropped avatar, and media
 * messages loaded the center-cropped way. None checks for a null view.
 */
package images;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads avatars and message images from their urls into the bindings' image views.
 */
public final class AvatarLoader {

    private AvatarLoader() {
    }

    /** Loads the image at url as it is. */
    public static void load(ImageView view, String url) {
        // No placeholder or transform, so the image keeps the view's own scale type.
        Glide.with(view).load(url).into(view);
    }

    /** Loads the image at url cropped to the view. */
    public static void loadImage(ImageView view, String url) {
        // centerCropTransform fills the view and crops whatever overflows.
        Glide.with(view).load(url).apply(RequestOptions.centerCropTransform()).into(view);
    }

    /** Loads a user's avatar at url, cropped to a circle. */
    public static void loadAvatar(ImageView view, String url) {
        // circleCropTransform cuts the image to a circle.
        Glide.with(view).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }

    /** Loads a media message's picture (its body is the url). */
    public static void loadMedia(ImageView view, String body) {
        // The message body string is used as the url.
        loadImage(view, body);
    }
}
