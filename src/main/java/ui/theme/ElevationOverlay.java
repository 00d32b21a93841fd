/*
 * Tints a surface color for a given elevation, using the theme's elevation overlay attributes and
 * the screen density, both read once at construction. Colors other than the surface color come
 * back unchanged, and so does any color when the overlay is disabled.
 */
package ui.theme;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlay {
    /**
     * Math.round(5.1) is 5, the alpha out of 255 given to the accent color before compositing.
     */
    public static final int ACCENT_OPACITY = (int) Math.round(5.1d);
    public final int accentColor;
    public final float density;
    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlay(Context context) {
        this.overlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public final int compositeOverlay(float f, int i8) {
        int i9 = i8;
        // The match ignores the input's alpha, so a translucent surface color still qualifies.
        if (this.overlayEnabled && ColorUtils.setAlphaComponent(i8, 255) == this.surfaceColor) {
            float f9;
            float f10 = this.density;
            // Zero or negative density or elevation means no overlay. For example, density 2 and
            // elevation 8 give log1p(4) ≈ 1.609, and 1.609 times 4.5 plus 2 is about 9.24, so the
            // strength is about 0.092.
            if (f10 <= 0.0f || f <= 0.0f) {
                f9 = 0.0f;
            } else {
                // overlay strength grows logarithmically with the elevation, capped at fully opaque
                f9 = Math.min((((((float) Math.log1p((double) (f / f10))) * 4.5f) + 2.0f) / 100.0f) * 1.0f, 1.0f);
            }
            int alpha = Color.alpha(i8);
            i8 = MaterialColors.layer(ColorUtils.setAlphaComponent(i8, 255), this.overlayColor, f9);
            // The accent tint is added only when some overlay was applied and an accent color is
            // set.
            if (f9 > 0.0f && this.accentColor != 0) {
                i8 = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(this.accentColor, ACCENT_OPACITY), i8);
            }
            // The input's original alpha is restored after layering on an opaque copy.
            return ColorUtils.setAlphaComponent(i8, alpha);
        }
        return i9;
    }
}
