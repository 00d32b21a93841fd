/*
 * A Glide request listener that toggles a companion view: it hides the view once the image is
 * ready and shows it again when loading fails.
 */
package com.lanreto.livechat.utility;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadCallback implements RequestListener<Drawable> {

    public final ImageView imageView;

    public ImageLoadCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * INVISIBLE keeps the view's layout space, so the views around it don't shift. Returning false
     * lets Glide still deliver the resource to its target.
     */
    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (imageView != null) {
            imageView.setVisibility(View.INVISIBLE);
        }
        return false;
    }

    /**
     * Returning false leaves the rest of failure handling, such as any error drawable, to Glide.
     */
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
        return false;
    }
}
