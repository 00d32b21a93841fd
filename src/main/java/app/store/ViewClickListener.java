/*
 * Dispatches a view click by an integer kind, casting the stored target and payload to the types
 * that kind expects. Kinds cover forwarding a best-offer SKU to its binder's listener and running
 * a payment choice before closing its dialog. They also cover chat actions (pay confirmation,
 * message deletion, the footer's top view) and opening a user detail screen with analytics. Any
 * other kind runs a FAQ adapter action. A target or payload of the wrong type for its kind fails
 * with ClassCastException on click.
 */
package app.store;

import account.SessionManager;

import analytics.EventLogger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import auth.AuthManager;
import api.request.ChatItem;

import app.ui.RootProvider;
import app.ui.adapter.UserInfoViewHolder;

import app.contact.ChatContact;

import co.weldania.core.dao.User;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.model.UserProfile;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;
import com.lanreto.livechat.module.chat.footer.MessageChatFooter;
import com.lanreto.livechat.module.mine.MiUserDetailActivity;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;

import app.chat.anchor.UserInfoItem;

import mainthread.MainThreadScheduler;

import net.garrimex.data.model.rpa.bot.Faq;
import net.garrimex.ui.adapter.cs.agent.AgentFaqAdapter;

import messageactions.DeleteMessageObserver;

import params.EventParams;

import payment.dialog.PaymentChoiceDialog;

import schedulers.Schedulers;
import androidx.appcompat.app.AlertDialog;

public final class ViewClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;
   public final Object payload;

   public ViewClickListener(int kind, Object target, Object payload) {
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
            BestOfferBinder binder = (BestOfferBinder) target;
            SkuItem item = (SkuItem) payload;
            OnItemClickListener<SkuItem> listener = binder.listener;
            // The tap is dropped when the binder holds no listener.
            if (listener != null) {
               listener.onItemClick(item);
            }
            return;
         }
         case 1: {
            PaymentChoiceDialog prompt = (PaymentChoiceDialog) target;
            View.OnClickListener listener = (View.OnClickListener) payload;
            // The payment listener is called without a null check, and then the dialog is
            // dismissed only if it exists and is showing.
            listener.onClick(view);
            AlertDialog dialog = prompt.dialog;
            if (dialog != null && dialog.isShowing()) {
               dialog.dismiss();
            }
            return;
         }
         case 2:
            MiAbsMessageFragment.onFriendCallPayConfirm((MiAbsMessageFragment) target, (String) payload);
            return;
         case 3: {
            MiAbsMessageFragment fragment = (MiAbsMessageFragment) target;
            ChatItem message = (ChatItem) payload;
            fragment.getString(R.string.delete);
            ChatContact thread = fragment.chatSession;
            // Deletion runs only when there is both a chat session and a message. The request runs
            // on the io scheduler, and DeleteMessageObserver receives the result on the main
            // thread.
            if (thread != null && message != null) {
               AuthManager.getService().deleteMessage(thread.getThread(), message.getMessage())
                     .subscribeOn(Schedulers.io).observeOn(MainThreadScheduler.get())
                     .subscribe(new DeleteMessageObserver(message));
            }
            return;
         }
         case 4:
            MessageChatFooter.onTopViewClick((MessageChatFooter) target, (Activity) payload, view);
            return;
         case 5: {
            UserInfoViewHolder holder = (UserInfoViewHolder) target;
            UserInfoItem info = (UserInfoItem) payload;
            String jid = info.entityId;
            // An empty or null entity id makes the click a no-op: no screen is opened and no event
            // is logged.
            if (!TextUtils.isEmpty(jid)) {
               View itemRoot = holder.root;
               RootProvider provider = holder.listener;
               User user = info.user;
               // Without a cached User, MiUserDetailActivity.start gets only the jid and the
               // provider values; with one, a UserProfile built from it is also put into the
               // intent.
               if (user == null) {
                  MiUserDetailActivity.start(itemRoot.getContext(), jid, provider.describe(), provider.getRoot());
               } else {
                  Context context = itemRoot.getContext();
                  UserProfile profile = UserProfile.fromUser(user);
                  String source = provider.describe();
                  String root = provider.getRoot();
                  Intent intent = new Intent(context, MiUserDetailActivity.class);
                  intent.putExtra("user", profile);
                  intent.putExtra("jid", jid);
                  intent.putExtra("source", source);
                  intent.putExtra("root", root);
                  context.startActivity(intent);
                  // overridePendingTransition exists only on Activity, so the slide-in animation
                  // is skipped for other contexts.
                  if (context instanceof Activity) {
                     ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
                  }
               }
               // Anchor ids log the star list click with the discovery source; all other ids log
               // the followed user list click with only the jid.
               if (SessionManager.isAnchorId(jid)) {
                  String source = provider.describe();
                  EventParams params = EventLogger.createParams();
                  params.put("discovery_source", source);
                  params.put("star_jid", jid);
                  EventLogger.sendEvent("event_discover_star_list_click", params);
               } else {
                  androidx.activity.EventHelpers.sendEvent("star_jid", jid, "event_discover_followed_user_list_click");
               }
            }
            return;
         }
         default:
            // Any kind other than 0 to 5 ends here, with the target, the payload and the view
            // passed to AgentFaqAdapter.a.
            AgentFaqAdapter.a((AgentFaqAdapter) target, (Faq.FaqData) payload, view);
      }
   }
}
