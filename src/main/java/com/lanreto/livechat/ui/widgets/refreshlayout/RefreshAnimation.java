/*
 * Drives one cycle of a spinning progress ring: on each frame it rewrites the ring's trim start,
 * trim end and rotation and, when not finishing, the owning drawable's overall rotation,
 * invalidating after each change. Which of the two behaviours runs depends on the drawable's
 * finishing flag, read anew on every frame.
 */
package com.lanreto.livechat.ui.widgets.refreshlayout;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Simple class that sets the current state of the ring at the given animation time.
 */
public final class RefreshAnimation extends Animation {
    public final MaterialProgressDrawable drawable;
    public final MaterialProgressDrawable.Ring ring;
    public RefreshAnimation(MaterialProgressDrawable drawable, MaterialProgressDrawable.Ring ring) {
        super();
        this.drawable = drawable;
        this.ring = ring;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        MaterialProgressDrawable materialProgressDrawable = this.drawable;
        boolean finishing = materialProgressDrawable.finishing;
        MaterialProgressDrawable.Ring ring = this.ring;
        if (finishing) {
            MaterialProgressDrawable.updateRingColor(interpolatedTime, ring);
            // Target is one whole step past the current one in units of 0.8 of rotation; e.g.
            // startingRotation 1.0 gives floor(1.25) + 1 = 2.
            float targetRotation = (float) (Math.floor(ring.startingRotation / 0.8f) + 1.0d);
            // 6.283... is 2π, so this is the stroke width over the ring's circumference, passed
            // through toRadians; with stroke 2.5 and radius 8.75 it is about 0.00079.
            float minProgressArc = (float) Math.toRadians(ring.strokeWidth / (ring.centerRadius * 6.283185307179586d));
            float startingStartTrim = ring.startingStartTrim;
            // startTrim moves toward the fixed endTrim and stops minProgressArc short of it at
            // time 1.
            ring.startTrim = (ring.startingEndTrim - minProgressArc - startingStartTrim) * interpolatedTime + startingStartTrim;
            ring.invalidateSelf();
            ring.endTrim = ring.startingEndTrim;
            ring.invalidateSelf();
            float startingRotation = ring.startingRotation;
            ring.rotation = androidx.appcompat.widget.EventParamHelpers.lerp(targetRotation, startingRotation, interpolatedTime, startingRotation);
            ring.invalidateSelf();
            return;
        }
        float minProgressArc = (float) Math.toRadians(ring.strokeWidth / (ring.centerRadius * 6.283185307179586d));
        float startingEndTrim = ring.startingEndTrim;
        float startingStartTrim = ring.startingStartTrim;
        float startingRotation = ring.startingRotation;
        MaterialProgressDrawable.updateRingColor(interpolatedTime, ring);
        // The first half moves the trim start and the second half moves the trim end, each by up
        // to 0.8 minus minProgressArc; e.g. at time 0.25 the start uses the interpolation of 0.5.
        if (interpolatedTime <= 0.5f) {
            ring.startTrim = MaterialProgressDrawable.MATERIAL_INTERPOLATOR.getInterpolation(interpolatedTime / 0.5f) * (0.8f - minProgressArc) + startingStartTrim;
            ring.invalidateSelf();
        }
        if (interpolatedTime > 0.5f) {
            ring.endTrim = MaterialProgressDrawable.MATERIAL_INTERPOLATOR.getInterpolation((interpolatedTime - 0.5f) / 0.5f) * (0.8f - minProgressArc) + startingEndTrim;
            ring.invalidateSelf();
        }
        // Ring rotation advances by 0.25 across the cycle.
        ring.rotation = (0.25f * interpolatedTime) + startingRotation;
        ring.invalidateSelf();
        // 216 is 1080 / 5, so the angle at time 1 with count n equals the angle at time 0 with
        // count n + 1; e.g. count 2 ends at 432 + 216 = 648, where count 3 starts.
        materialProgressDrawable.rotation = (materialProgressDrawable.rotationCount / 5.0f * 1080.0f) + (interpolatedTime * 216.0f);
        materialProgressDrawable.invalidateSelf();
    }
}
