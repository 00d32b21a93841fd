package app.videocall;

import android.animation.ValueAnimator;

/**
 * Slides the info layout horizontally and sets alpha proportional to position: 0 at hiddenX, 1 at
 * visibleX.
 */
public final class AlphaSlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
		public final VideoChatFragment fragment;

		public AlphaSlideUpdateListener(VideoChatFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public final void onAnimationUpdate(ValueAnimator animator) {
			int animation_value = (Integer) animator.getAnimatedValue();
			this.fragment.binding.bottomBar.infoLayout.setX((float) animation_value);
			// For example, hiddenX 0, visibleX 200 and a value of 50 give alpha 0.25. If visibleX
			// equals hiddenX, the division is by zero.
			float alpha = (float) (animation_value - this.fragment.hiddenX) * 1.0F / (float) (this.fragment.visibleX - this.fragment.hiddenX);
			this.fragment.binding.bottomBar.infoLayout.setAlpha(alpha);
		}
	}
