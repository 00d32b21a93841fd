/*
 * Shows a loaded avatar bitmap in the locked icon view of AnchorVideoFragment2, and fades it in
 * only while the holder is not yet prepared.
 */
package app.videocall;

import android.graphics.Bitmap;

import com.lanreto.livechat.utility.AnimationHelper;

import imaging.ImageTarget;

public final class AvatarLoadCallback2 extends ImageTarget<Bitmap> {
		public final AnchorVideoFragment2 holder;

		public AvatarLoadCallback2(AnchorVideoFragment2 holder) {
			this.holder = holder;
		}

		@Override
		public final void onLoaded(Bitmap avatar) {
			// The binding may already be gone when the load completes, and then the bitmap is
			// dropped.
			if (null == this.holder.lockedBinding) {
				return;
			}
			this.holder.lockedBinding.iconView.setImageBitmap(avatar);
			if (!this.holder.prepared) {
				AnimationHelper.fadeView(this.holder.lockedBinding.iconView, true);
			}
		}
	}
