/*
 * Receives the avatar bitmap for AnchorVideoFragment's locked cover and fades the icon in only
 * while the video is not yet prepared.
 */
package app.videocall;

import android.graphics.Bitmap;

import com.lanreto.livechat.utility.AnimationHelper;

import imaging.ImageTarget;

// Applies the loaded bitmap to the icon of the locked video cover.
public final class AvatarLoadCallback extends ImageTarget<Bitmap> {

    public final AnchorVideoFragment owner;

    public AvatarLoadCallback(AnchorVideoFragment owner) {
        this.owner = owner;
    }

    @Override public final void onLoaded(Bitmap resource) {
        Bitmap bitmap = resource;
        AnchorVideoFragment f = owner;
        if (f.lockedBinding != null) {
            f.lockedBinding.iconView.setImageBitmap(bitmap);
            // Once the video is prepared, only the bitmap is replaced and the icon's visibility is
            // left as it is.
            if (f.prepared) return;
            AnimationHelper.fadeView(f.lockedBinding.iconView, true);
        }
    }
}
