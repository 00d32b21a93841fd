/*
 * Callback that opens the owner's coin store with the stored tag and ignores the value it
 * receives.
 */
package app.videocall;

import com.lanreto.livechat.utility.Callback;

public final class RechargeCallback implements Callback {
   public final RingCallFragment owner;
   public final String tag;
   public final Callback next;

   public RechargeCallback(RingCallFragment owner, String tag) {
      this.owner = owner;
      this.tag = tag;
      // next is always null, so showCoinStore never gets a follow-up callback from here.
      this.next = null;
   }

   @Override
   public final void onResult(Object value) {
      this.owner.showCoinStore(this.next, this.tag);
   }
}
