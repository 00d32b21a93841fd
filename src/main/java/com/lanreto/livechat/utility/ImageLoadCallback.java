package com.lanreto.livechat.utility;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public final class ImageLoadCallback implements o3.g_2<Drawable> {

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
    public final void f(z2.r_2 e) {
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
    }
}
