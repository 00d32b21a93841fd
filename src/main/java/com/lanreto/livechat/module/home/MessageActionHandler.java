/*
 * Handles each ConnectionStateEvent carrying a reply message for HomeActivity. Any open popup is
 * dismissed first. Then either the activity dialog or a MessageSuccessDialog is shown, the stored
 * message is marked read, and the event is published again through AuthManager.
 */
package com.lanreto.livechat.module.home;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import co.weldania.core.dao.DaoCore;

import auth.AuthManager;
import events.ConnectionStateEvent;
import com.lanreto.livechat.module.dialog.MessageSuccessDialog;
import com.lanreto.livechat.ui.widgets.BottomBar;
import ui.activity.ActivityDialogPresenter;
import ui.activity.ActivityItem;
import ui.activity.ActivityUtils;
import app.remote.RequestHelper;
import api.request.ChatItem;
import app.message.ReplyMessage;
import app.chat.message.MessageConverter;
import io.reactivex.functions.Consumer;

public final class MessageActionHandler implements Consumer, BottomBar.OnCheckedListener {
    public final HomeActivity activity;

    public MessageActionHandler(final HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(final Object o) {
        ConnectionStateEvent event = (ConnectionStateEvent) o;
        HomeActivity activity = this.activity;
        ChatItem item = MessageConverter.toViewModel(event.message);
        // Only one popup is kept, in activity.popupDialog. Dismissing the previous one first keeps
        // dialogs from stacking when events arrive in quick succession.
        DialogFragment popupDialog = activity.popupDialog;
        if (popupDialog != null) {
            popupDialog.dismiss();
        }
        // The converted item must be a ReplyMessage, or this cast throws.
        ReplyMessage replyMessage = (ReplyMessage) item;
        // Reply id "a5" opens the activity dialog at the cached config's URL. With no cached
        // config nothing new is shown, although the old popup has already been dismissed.
        if (TextUtils.equals(replyMessage.replyId, "a5")) {
            ActivityItem activityItem = RequestHelper.activityConfig;
            if (activityItem != null) {
                String replyText = replyMessage.replyText;
                ActivityUtils.showActivityDialog(activity, activityItem.info.configUrl, new ActivityDialogPresenter(activityItem, activity, replyText));
            }
        } else {
            MessageSuccessDialog dialog = new MessageSuccessDialog();
            Bundle bundle = new Bundle();
            bundle.putString("title", replyMessage.replyTo);
            bundle.putString("body", replyMessage.replyText);
            bundle.putString("action", replyMessage.replyId);
            dialog.setArguments(bundle);
            activity.popupDialog = dialog;
            // Not cancelable, so back presses and outside taps do not close it; it stays until
            // dismissed in code, for example by the next event.
            dialog.setCancelable(false);
            activity.popupDialog.show(activity.getSupportFragmentManager(), "SuccessManagerMessageDialog");
        }
        // Marks read and republishes only when both the stored message and the event's message exist.
        if (item.getMessage() != null && event.message != null) {
            item.getMessage().setIsRead(true);
            DaoCore.daoSession.getMessageDao().update(item.getMessage());
            AuthManager.getInstance().source().onNext(ConnectionStateEvent.wrap(event.message));
        }
    }
}
