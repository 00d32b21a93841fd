/*
 * At the end of each emoji animation, removes the finished entry from the presenter's queue and
 * starts the next one; the flag image is hidden once none is left.
 */
package app.videocall;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class QueueAnimatorListener extends AnimatorListenerAdapter {
	public final VideoChatFragment fragment;

	public QueueAnimatorListener(VideoChatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		super.onAnimationEnd(animator);
		// The finished entry is removed before the next one is requested; poll returns null on an
		// empty queue rather than throwing.
		this.fragment.presenter.emojiQueue.poll();
		boolean has_next = this.fragment.presenter.playNextEmojiAnimation(true);
		if (!has_next) {
			this.fragment.binding.flagImage.setVisibility(View.GONE);
		}
	}
}
