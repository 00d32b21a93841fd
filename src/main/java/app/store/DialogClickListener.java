/*
 * Dispatches a view click by an integer kind, casting the stored target and payload to the types
 * that kind expects. Kind 0 forwards a coin SKU to CoinStoreItemBinder's listener, and kinds 1 and
 * 2 hand off to a chat header or a friend request listener. Kind 3 opens a private video and logs
 * it, and any other kind runs an options-sheet action and closes the sheet. A target or payload of
 * the wrong type for its kind fails with ClassCastException on click.
 */
package app.store;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.contact.SimpleCardContact;

import co.weldania.core.types.AnchorVideoInfo;

import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.module.chat.header.MessageChatHeader;
import com.lanreto.livechat.module.friends.FriendRequestAdapter;
import com.lanreto.livechat.module.mine.DetailVideoFragment;
import com.lanreto.livechat.module.mine.MiVideoActivity;
import com.lanreto.livechat.ui.widgets.BottomSheetOptionsDialog;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;

import callback.ItemListener;

import app.chat.list.BaseChatItemDelegate;

import params.EventParams;

import analytics.EventLogger;

public final class DialogClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;
   public final Object payload;

   public DialogClickListener(int kind, Object target, Object payload) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final void onClick(View view) {
      Object payload = this.payload;
      Object target = this.target;
      switch (this.kind) {
         case 0: {
            CoinStoreItemBinder binder = (CoinStoreItemBinder) target;
            SkuItem item = (SkuItem) payload;
            OnItemClickListener<SkuItem> listener = binder.listener;
            // A binder built with a null listener ignores the tap.
            if (listener != null) {
               listener.onItemClick(item);
            }
            return;
         }
         case 1:
            MessageChatHeader.onReportClick((MessageChatHeader) target, (Activity) payload, view);
            return;
         case 2: {
            // The target must be a FriendRequestAdapter, even though only the listener field seen
            // through BaseChatItemDelegate is read.
            BaseChatItemDelegate adapter = (FriendRequestAdapter) target;
            SimpleCardContact friend = (SimpleCardContact) payload;
            ItemListener listener = adapter.listener;
            if (listener != null) {
               listener.onItemAction(friend);
            }
            return;
         }
         case 3: {
            DetailVideoFragment fragment = (DetailVideoFragment) target;
            AnchorVideoInfo info = (AnchorVideoInfo) payload;
            // The fragment itself is the target: its row holders are anonymous classes.
            FragmentActivity activity = fragment.getActivity();
            MiVideoActivity.start(activity, info, fragment.targetJid, "details", fragment.root);
            String anchorJid = fragment.targetJid;
            // The info's b value is sent as the url parameter alongside the anchor jid.
            String url = info.b;
            EventParams params = EventLogger.createParams();
            params.put("star_jid", anchorJid);
            params.put("url", url);
            EventLogger.sendEvent("event_details_private_play", params);
            return;
         }
         default: {
            BottomSheetOptionsDialog dialog = (BottomSheetOptionsDialog) target;
            View.OnClickListener listener = (View.OnClickListener) payload;
            // A null payload skips the action, but the sheet is still dismissed.
            // dismissAllowingStateLoss avoids the exception a plain dismiss would throw after the
            // activity's state is saved.
            if (listener != null) {
               listener.onClick(view);
            }
            dialog.dismissAllowingStateLoss();
         }
      }
   }
}
