/*
 * Decodes a cached file into a drawable on an io thread and delivers, on the main thread, a
 * LoadListener that finishes the job once bind is given a view. A decoding error is not sent as a
 * stream error; it becomes a listener whose bind reports onFailed.
 */
package imaging;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import animation.AnimationStarter;
import cache.CachedFile;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads an image or animation into a view.
 */
public final class ImageLoader {

    /** A loaded image or animation, shown once a view is given to it. */
    public interface LoadListener {
        /**
         * Called on the main thread with the view that should show the result.
         */
        void bind(View view);
    }

    public Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * Decodes the file off the main thread and hands back, on the main thread, what shows it: the
     * drawable goes into the view given to bind, and the starter hears it as a playable animation.
     * A file that cannot be decoded gives a listener that reports onFailed instead.
     */
    public Single<LoadListener> load(final CachedFile data, final AnimationStarter starter) {
        // The callable runs only on subscription, so nothing is decoded until the Single is
        // subscribed.
        return Single.fromCallable(() -> {
            final Drawable drawable;
            try {
                // decodeDrawable gives an AnimatedImageDrawable for animated files and a plain
                // drawable otherwise.
                drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(data.file));
            } catch (Exception e) {
                // The Single still succeeds, so subscribers learn of the failure only when they
                // call bind.
                return (LoadListener) view -> starter.onFailed();
            }
            // The view given to bind must be an ImageView or the cast throws; the starter receives
            // the animation only after the drawable is in the view.
            return (LoadListener) view -> {
                ((ImageView) view).setImageDrawable(drawable);
                starter.onLoaded(new DrawableAnimation(drawable));
            };
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
