package com.lanreto.livechat.utility;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.engine.GlideException;

public final class ImageLoadCallback implements RequestListener<Drawable> {

    public final ImageView imageView;

    public ImageLoadCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void a(Drawable drawable) {
        if (imageView != null) {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void f(GlideException e) {
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
    }
}
