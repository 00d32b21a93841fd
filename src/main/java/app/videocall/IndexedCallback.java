/*
 * Callback that branches on kind. Kind 0 treats the target as a VideoChatFragment and re-attaches
 * its emoji and keyboard vision listeners. Any other kind treats the target as a
 * RegisterAgeActivity and applies a main-info response to it.
 */
package app.videocall;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;
import com.lanreto.livechat.module.register.RegisterAgeActivity;

import app.ui.click.ClickDispatcher;
import com.lanreto.livechat.utility.Callback;

public final class IndexedCallback implements Callback {
   public final int kind;
   public final Object target;

   public IndexedCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onResult(Object value) {
      // The kind given at construction must match the target's real class, or the cast throws
      // ClassCastException.
      switch (this.kind) {
         case 0:
            VideoChatFragment fragment = (VideoChatFragment) this.target;
            Boolean visible = (Boolean) value;
            fragment.binding.bottomBar.emojisView.setOnVisionChangeListener(fragment.emojiVisionListener);
            fragment.binding.bottomBar.inputView.setOnVisionChangeListener(fragment.keyboardVisionListener);
            return;
         default:
            RegisterAgeActivity activity = (RegisterAgeActivity) this.target;
            VCProto$MainInfoResponse response = (VCProto$MainInfoResponse) value;
            activity.binding.tagText.setEnabled(true);
            // A null response or a status of -1 falls back to the device clock, so currentTime is
            // always set before updateViews runs.
            if (response != null && response.statusCode != -1) {
               activity.currentTime = response.serverTime;
            } else {
               activity.currentTime = System.currentTimeMillis();
            }

            activity.updateViews();
            activity.binding.originalPriceText.setOnClickListener(new ClickDispatcher(activity, 15));
      }
   }
}
