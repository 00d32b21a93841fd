/*
 * Click handler shared by three actions, chosen by the type code together with the owner and
 * payload it receives. Code 0 opens a report dialog for the fragment's chat partner. Code 1
 * deletes the message through AuthManager, running on the io scheduler and observing on the main
 * thread. Any other code forwards a SKU item to the VIP binder's item listener.
 */
package com.lanreto.livechat.module.chat.content;

import android.view.View;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.module.dialog.ReportDialog;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;

import account.SessionManager;
import api.request.ChatItem;
import app.contact.ChatContact;
import app.message.TranslationMessage;
import app.store.VipItemBinder;

import auth.AuthManager;

import messageactions.DeleteMessageObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class MessageOptionListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object payload;

    public MessageOptionListener(int type, Object owner, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (i) {
            case 0:
                final MiAbsMessageFragment miAbsMessageFragment = (MiAbsMessageFragment) owner;
                final ChatItem chatItem = (ChatItem) payload;
                int unsetForReport = MiAbsMessageFragment.UNSET_VALUE;
                // Without an attached activity there is no fragment manager to show the dialog on,
                // so nothing happens.
                if (miAbsMessageFragment.getActivity() != null) {
                    // Code 0 needs the payload to be a TranslationMessage, whose original text
                    // becomes the dialog's tip text.
                    String originalText = ((TranslationMessage) chatItem).originalText;
                    // Built for the fragment's target jid, with "chatroom" as the source and the
                    // avatar of the session profile.
                    ReportDialog reportDialog = ReportDialog.newInstance(miAbsMessageFragment.targetJid, "chatroom", SessionManager.getProfileAvatar(miAbsMessageFragment.chatSession.profile));
                    reportDialog.tipText = originalText;
                    reportDialog.show(miAbsMessageFragment.getActivity().getSupportFragmentManager(), "ReportFragment");
                    return;
                }
                return;
            case 1:
                final MiAbsMessageFragment miAbsMessageFragment2 = (MiAbsMessageFragment) owner;
                final ChatItem chatItem2 = (ChatItem) payload;
                int unsetForDelete = MiAbsMessageFragment.UNSET_VALUE;
                miAbsMessageFragment2.getString(R.string.delete);
                ChatContact chatContact = miAbsMessageFragment2.chatSession;
                // A missing chat session or message skips the delete without any feedback.
                if (chatContact != null && chatItem2 != null) {
                    AuthManager.getInstance().deleteMessage(chatContact.getThread(), chatItem2.getMessage()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteMessageObserver(chatItem2));
                    return;
                }
                return;
            default:
                VipItemBinder vipItemBinder = (VipItemBinder) owner;
                SkuItem skuItem = (SkuItem) payload;
                OnItemClickListener<SkuItem> onItemClickListener = vipItemBinder.listener;
                // With no listener attached, the click is dropped.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(skuItem);
                    return;
                }
                return;
        }
    }
}
