/*
 * A base Glide target whose subclasses implement only onLoaded.
 */
package imaging;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target that hands the loaded resource to onLoaded; a failed or cleared load is ignored.
 */
public abstract class ImageTarget<T> extends CustomTarget<T> {

    public abstract void onLoaded(T resource);

    @Override
    public void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
        // Glide calls this on success; the transition is not used.
        onLoaded(resource);
    }

    /**
     * Nothing is released here, so a subclass that keeps the resource must stop using it itself
     * once the load is cleared.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
