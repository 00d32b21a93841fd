/*
 * Draws a chat picture into the view in one of two ways: with blur set, Glide loads the URL
 * through a FastBlurTransformation; otherwise AvatarLoader loads it as it is.
 */
package app.chat.holder;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.image.FastBlurTransformation;
import images.AvatarLoader;

/**
 * Loads a chat picture, blurred while it is not unlocked yet.
 */
public final class PictureLoader {
    private PictureLoader() {
    }

    public static void load(ImageView view, String url, boolean blur) {
        if (blur) {
            // Glide ties the request to the view, so a later load into the same view replaces this
            // one.
            Glide.with(view).load(url).transform(new FastBlurTransformation(25, 4)).into(view);
        } else {
            AvatarLoader.load(view, url);
        }
    }
}
