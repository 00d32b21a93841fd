/*
 * Two static helpers that start a Glide load tied to the view's lifecycle. A null placeholder,
 * error or size leaves that part of the request at its default.
 */
package adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.lanreto.livechat.support.mvvm.utility.ImageSize;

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
        // into replaces any earlier request on the same view, so a recycled row does not show its
        // old image.
        request.into(view);
    }

    /** Loads url into view, showing placeholder meanwhile, decoded at least at the given size. */
    public static void loadImageAtLeast(ImageView view, String url, Drawable placeholder, ImageSize size) {
        RequestBuilder<Drawable> request = Glide.with(view).load(url);
        if (placeholder != null) {
            request = request.placeholder(placeholder);
        }
        if (size != null) {
            // override asks for the given pixel size, and AT_LEAST decodes so the bitmap is no
            // smaller than that size in either dimension.
            request = request.downsample(DownsampleStrategy.AT_LEAST).override(size.width, size.height);
        }
        request.into(view);
    }
}
