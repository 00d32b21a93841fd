/*
 * Takes a prepared bitmap and hands it to its owner's upload task, along with a result callback
 * that is given the start time. The mode says which kind of owner the stored object is.
 */
package profile;

import android.graphics.Bitmap;

import com.lanreto.livechat.module.register.RegisterNameActivity;

import registerphoto.RegisterPhotoCallback;
import io.reactivex.functions.Consumer;

public final class BitmapUploadConsumer implements Consumer {
    public final int mode;
    public final Object owner;
    public final long startTime;

    public BitmapUploadConsumer(Object obj, int i, long j) {
        this.mode = i;
        this.owner = obj;
        this.startTime = j;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.mode;
        long j = this.startTime;
        Object obj2 = this.owner;
        // Mode 0 casts the owner to EditProfileFragment, and any other mode casts it to
        // RegisterNameActivity, so the mode and the owner must match or the cast throws a
        // ClassCastException.
        switch (i) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                ((EditProfileFragment) obj2).uploadTask.upload(bitmap, new PhotoUploadCallback((EditProfileFragment) obj2, j));
                return;
            default:
                Bitmap bitmap2 = (Bitmap) obj;
                ((RegisterNameActivity) obj2).uploadTask.upload(bitmap2, new RegisterPhotoCallback((RegisterNameActivity) obj2, j));
                return;
        }
    }
}
