/*
 * Routes a view click to one of several unrelated actions, chosen by an integer kind, and casts
 * the stored target and payload to the types that kind expects. Callers pick the kind and must
 * pass matching objects, because a mismatch fails with ClassCastException at click time rather
 * than at construction. Kinds 0 and 4 forward an item to a listener held by the target. Kind 1
 * runs a payload listener and closes a dialog, kinds 2, 3 and 5 open a report dialog, a link or an
 * unblock request with analytics, and any other kind starts an install.
 */
package app.store;

import android.text.TextUtils;
import android.view.View;

import app.databinding.LoadingBinding;
import app.databinding.ProfileHeaderBinding;
import app.message.CountedMessage;
import app.message.ProfileMessage;
import app.ui.LanguageListener;
import app.ui.adapter.LanguageHeaderDelegate;

import api.request.ChatItem;

import blacklist.UnblockTask;

import co.weldania.core.dao.User;

import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;
import com.lanreto.livechat.module.dialog.ReportDialog;
import com.lanreto.livechat.module.setting.MiBlackListActivity;
import com.lanreto.livechat.module.upgrade.MiMigrateDialogActivity;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;
import com.lanreto.livechat.utility.UIHelper;

import app.chat.anchor.LanguageHeaderItem;

import com.trello.rxlifecycle3.LifecycleTransformer;

import params.EventParams;

import payment.dialog.PaymentChoiceDialog;

import app.remote.ForwardingCallback;
import app.remote.RequestHelper;

import account.SessionManager;

import analytics.EventLogger;

import auth.AuthManager;
import androidx.appcompat.app.AlertDialog;

public final class ActionClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick: values 0 to 5 each have their own case, and every other value
    * falls to the default install branch.
    */
   public final int kind;
   public final Object target;
   public final Object payload;

   public ActionClickListener(int kind, Object target, Object payload) {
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
            FirstRechargeBinder binder = (FirstRechargeBinder) target;
            SkuItem item = (SkuItem) payload;
            OnItemClickListener<SkuItem> listener = binder.listener;
            // The binder may be built with a null listener, and in that case the tap is dropped.
            if (listener != null) {
               listener.onItemClick(item);
            }
            return;
         }
         case 1: {
            PaymentChoiceDialog prompt = (PaymentChoiceDialog) target;
            View.OnClickListener listener = (View.OnClickListener) payload;
            // The payload listener is called without a null check, so kind 1 needs a non-null
            // listener; it runs before the dialog is closed.
            listener.onClick(view);
            AlertDialog dialog = prompt.dialog;
            // The dialog is dismissed only when it exists and is still showing.
            if (dialog != null && dialog.isShowing()) {
               dialog.dismiss();
            }
            return;
         }
         case 2: {
            MiAbsMessageFragment fragment = (MiAbsMessageFragment) target;
            ChatItem message = (ChatItem) payload;
            // Nothing happens once the fragment is detached, because the dialog needs the
            // activity's fragment manager.
            if (fragment.getActivity() != null) {
               // The message is cast to CountedMessage, so only that message type may be passed
               // for kind 2; the picture's image url is shown in the dialog.
               String content = ((CountedMessage) message).secondText;
               ReportDialog dialog = ReportDialog.newInstance(fragment.targetJid, "chatroom",
                     SessionManager.getProfileAvatar(fragment.chatSession.profile));
               dialog.imageUrl = content;
               dialog.show(fragment.getActivity().getSupportFragmentManager(), "ReportFragment");
            }
            return;
         }
         case 3: {
            ProfileMessage message = (ProfileMessage) target;
            ProfileHeaderBinding binding = (ProfileHeaderBinding) payload;
            // An empty or null link makes the click do nothing: no page is opened and no event is
            // logged.
            if (!TextUtils.isEmpty(message.link)) {
               UIHelper.openUrl(binding.getRoot().getContext(), message.link);
               String url = message.link;
               EventParams params = EventLogger.createParams();
               params.put("url", url);
               EventLogger.getTracker().track("event_web_message_click", params);
            }
            return;
         }
         case 4: {
            LanguageHeaderDelegate delegate = (LanguageHeaderDelegate) target;
            LanguageHeaderItem item = (LanguageHeaderItem) payload;
            LanguageListener listener = delegate.listener;
            if (listener != null) {
               listener.onItemClick(item);
            }
            return;
         }
         case 5: {
            MiBlackListActivity activity = (MiBlackListActivity) target;
            User user = (User) payload;
            String entityID = user.getEntityID();
            EventParams params = EventLogger.createParams();
            params.put("target_jid", entityID);
            EventLogger.sendEvent("event_blacklist_page_recover_click", params);
            // The unblock request is tied to the activity's lifecycle so it stops when the
            // activity is destroyed. The UnblockTask is both registered with the activity and
            // wrapped in the ForwardingCallback that receives the result.
            LifecycleTransformer lifecycle = activity.bindUntilDestroy();
            UnblockTask task = new UnblockTask(activity, entityID);
            activity.addCallback(task);
            RequestHelper.subscribe(lifecycle, AuthManager.blocking().unblockUser(entityID), new ForwardingCallback(task, entityID));
            String targetJid = user.getEntityID();
            EventParams dialogParams = EventLogger.createParams();
            dialogParams.put("jid", SessionManager.getSelfJid());
            dialogParams.put("target_jid", targetJid);
            dialogParams.put("is_goddess", String.valueOf(UIHelper.isAnchor(targetJid)));
            // This event is logged right after the request is subscribed, with SessionManager's
            // self jid, the target jid and whether UIHelper.isAnchor reports the target as an
            // anchor.
            EventLogger.sendEvent("event_block_list_unblock_dialog_show", dialogParams);
            return;
         }
         default: {
            // Every kind other than 0 to 5 lands here, so the target must be a
            // MiMigrateDialogActivity and the payload a LoadingBinding.
            MiMigrateDialogActivity activity = (MiMigrateDialogActivity) target;
            LoadingBinding binding = (LoadingBinding) payload;
            // The click event is logged before the installer is started.
            EventLogger.logEvent("event_upgrade_force_dialog_install_click");
            activity.installer.install();
            // The loading view is shown after the install is started.
            binding.secondaryProgress.setVisibility(View.VISIBLE);
         }
      }
   }
}
