/*
 * When the animation ends, sets the face fragment's anchorsReady flag and then calls
 * showAnchorsIfReady. The flag is set first so that call already sees anchorsReady as true.
 */
package app.zenbevan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lanreto.livechat.module.faceu.FaceFragment;

public final class FaceuAnimEndListener extends AnimatorListenerAdapter {
    public final FaceFragment fragment;

    public FaceuAnimEndListener(FaceFragment faceFragment) {
        this.fragment = faceFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        FaceFragment faceFragment = this.fragment;
        faceFragment.anchorsReady = true;
        faceFragment.showAnchorsIfReady();
    }
}
