/*
 * Adapts an Animator end event to a Callback: when the animation ends, the stored callback, if
 * there is one, receives null as its result.
 */
package app.videocall;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.lanreto.livechat.utility.Callback;

public final class AnimatorEndCallback extends AnimatorListenerAdapter {
	public final Callback callback;

	public AnimatorEndCallback(Callback callback) {
		this.callback = callback;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		if (this.callback != null) {
			this.callback.onResult((Object) null);
		}
	}
}
