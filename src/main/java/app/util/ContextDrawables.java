/*
 * Static drawable lookup that hands each call straight to AppCompatResources with the caller's
 * context.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Drawables by resource id for the bindings, resolved with the view's context and theme.
 */
public final class ContextDrawables {

    private ContextDrawables() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        // AppCompatResources also inflates vector drawables on older platform versions, using the
        // context's theme.
        return AppCompatResources.getDrawable(context, resId);
    }
}
