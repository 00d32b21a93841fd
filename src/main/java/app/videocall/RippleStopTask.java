/*
 * Stops the fragment's ripple animation and fades the ripple view out; RingCallFragment posts it
 * to the main handler once the avatar has loaded.
 */
package app.videocall;

import com.lanreto.livechat.utility.AnimationHelper;

public final class RippleStopTask implements Runnable {
	public final VideoChatFragment fragment;

	public RippleStopTask(VideoChatFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		this.fragment.binding.ripple.stopRippleAnimation();
		AnimationHelper.fadeView(this.fragment.binding.ripple, false);
	}
}
