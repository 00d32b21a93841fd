/*
 * Image load target that, once a bitmap arrives, fades it into the ImageView given at construction
 * through LiveUtils.fadeInImage, passing null as the middle argument.
 */
package app.live.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import imaging.ImageTarget;

public final class AvatarImageLoader extends ImageTarget<Bitmap> {
    public final ImageView imageView;
    public AvatarImageLoader(FragmentActivity fragmentActivity, ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        LiveUtils.fadeInImage(this.imageView, null, bitmap);
    }
}
