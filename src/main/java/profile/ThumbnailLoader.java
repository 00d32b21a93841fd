/*
 * As an observable source, decodes the fragment's temporary photo and emits one bitmap no wider
 * than 320 pixels. As a consumer, it hides the fragment's loading indicator.
 */
package profile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

public final class ThumbnailLoader implements Consumer, ObservableOnSubscribe<Bitmap> {
    public final EditProfileFragment fragment;

    public ThumbnailLoader(EditProfileFragment editProfileFragment) {
        this.fragment = editProfileFragment;
    }

    @Override
    public final void accept(Object obj) {
        this.fragment.hideLoading();
    }

    @Override
    public final void subscribe(ObservableEmitter<Bitmap> emitter) {
        Bitmap decodeFile = BitmapFactory.decodeFile(this.fragment.tempPhotoFile.getAbsolutePath());
        // Only wider images are centre-cut to 320 by 320, so 1080×1440 becomes 320×320 while
        // 300×400 passes unchanged. No completion is emitted after the bitmap.
        if (decodeFile.getWidth() > 320) {
            decodeFile = ThumbnailUtils.extractThumbnail(decodeFile, 320, 320);
        }
        emitter.onNext(decodeFile);
    }
}
