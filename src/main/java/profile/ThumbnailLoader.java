package profile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import rxcore.EmitterSource;
import app.network.ImageFileEmitter;
import io.reactivex.functions.Consumer;
import emitters.FileEmitterProvider;

/**
 * Decodes the temp photo into a bitmap and, as a consumer, hides the loading indicator.
 */
public final class ThumbnailLoader implements Consumer, EmitterSource {
    public final EditProfileFragment fragment;

    public ThumbnailLoader(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void accept(Object obj) {
        this.fragment.hideLoading();
    }

    @Override
    public final void subscribe(ImageFileEmitter imageFileEmitter) {
        Bitmap decodeFile = BitmapFactory.decodeFile(this.fragment.tempPhotoFile.getAbsolutePath());
        // Only images wider than 320 px are shrunk; the result is a centered 320x320 crop, so a
        // 640x480 photo becomes 320x320.
        if (decodeFile.getWidth() > 320) {
            decodeFile = ThumbnailUtils.extractThumbnail(decodeFile, 320, 320);
        }
        ((FileEmitterProvider.Emitter) imageFileEmitter).emit(decodeFile);
    }
}
