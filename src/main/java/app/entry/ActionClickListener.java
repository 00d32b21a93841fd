/*
 * A click listener that picks its action from an integer kind fixed at construction. Each branch
 * casts the stored target and argument to the types it expects and forwards the click, so the
 * caller must pair each kind with matching objects or the cast throws ClassCastException. Kind 0
 * retries a URL in an EntryWebController's web view. Kinds 1 to 3 and 7 hand an item to a binder's
 * or delegate's listener. Kind 4 and the default go to static helpers, kind 5 deletes a chat
 * message, and kind 6 forwards to the chat header.
 */
package app.entry;

import android.app.Activity;
import android.view.View;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$VCard;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.module.billing.ui.coinstore.SkuFooterBinder;
import com.lanreto.livechat.module.billing.ui.intent.InvokeItemView;
import com.lanreto.livechat.module.billing.ui.intent.RewardOption;
import com.lanreto.livechat.module.billing.ui.intent.UpiItem;
import com.lanreto.livechat.module.billing.ui.intent.UpiItemAdapter;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;
import com.lanreto.livechat.module.chat.header.MessageChatHeader;
import com.lanreto.livechat.module.faceu.FaceItemView;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;

import api.request.ChatItem;
import app.contact.ChatContact;
import app.store.CoinStoreItemBinder;
import app.ui.adapter.SearchItemDelegate;
import app.chat.anchor.SearchItem;
import app.ui.LanguageListener;
import auth.AuthManager;
import messageactions.DeleteMessageObserver;
import io.reactivex.schedulers.Schedulers;
import mainthread.MainThreadScheduler;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 7 have their own cases, and any other value,
     * negative ones included, takes the default.
     */
    public final int kind;
    /**
     * Receiver of the click; its runtime type must match the branch that kind selects.
     */
    public final Object target;
    public final Object argument;

    public ActionClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    EntryWebController controller = (EntryWebController) target;
                    String url = (String) argument;
                    // The empty view is hidden before loading so that a previous error state does
                    // not cover the page being retried.
                    controller.binding.emptyView.setVisibility(View.GONE);
                    try {
                        EntryBase.loadUrl(controller.binding.webView, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                        controller.release();
                    }
                    return;
                }
            case 1:
                {
                    SkuFooterBinder binder = (SkuFooterBinder) target;
                    SkuItem item = (SkuItem) argument;
                    // No null check here, unlike kind 2, so the footer binder's listener must be
                    // set before this view can be clicked.
                    binder.listener.onItemClick(item);
                    return;
                }
            case 2:
                {
                    CoinStoreItemBinder binder = (CoinStoreItemBinder) target;
                    SkuItem item = (SkuItem) argument;
                    OnItemClickListener<SkuItem> listener = binder.listener;
                    // The listener is optional; when none is set, the click is dropped.
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                    return;
                }
            case 3:
                {
                    UpiItemAdapter binder = (UpiItemAdapter) target;
                    UpiItem item = (UpiItem) argument;
                    binder.clickListener.onItemClick(item);
                    return;
                }
            case 4:
                // Kind 4 hands the view to the static helper as well as the reward option, so the
                // helper can use the clicked view.
                InvokeItemView.dispatchItemClick((InvokeItemView) target, (RewardOption) argument, view);
                return;
            case 5:
                {
                    MiAbsMessageFragment fragment = (MiAbsMessageFragment) target;
                    ChatItem chatItem = (ChatItem) argument;
                    int unsetValue = MiAbsMessageFragment.UNSET_VALUE;
                    fragment.getString(R.string.delete);
                    ChatContact contact = fragment.chatSession;
                    // Deletion needs both an open chat session and a chat item; if either is null,
                    // the click does nothing.
                    if (contact != null && chatItem != null) {
                        // The delete request is subscribed on the IO scheduler and its result is
                        // observed on the main thread, where DeleteMessageObserver handles it with
                        // the chat item it was built with.
                        AuthManager.getService().deleteMessage(contact.getThread(), chatItem.getMessage())
                                .subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.get())
                                .subscribe(new DeleteMessageObserver(chatItem));
                    }
                    return;
                }
            // Kind 6 ignores argument and passes the view to the header's own click handler.
            case 6:
                ((MessageChatHeader) target).onClick(view);
                return;
            case 7:
                {
                    SearchItemDelegate delegate = (SearchItemDelegate) target;
                    SearchItem item = (SearchItem) argument;
                    LanguageListener listener = delegate.listener;
                    // The language listener is optional; with none set, the search item click is
                    // ignored.
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                    return;
                }
            // Every unmatched kind lands here, so target must be a FaceItemView and argument a
            // VCProto$VCard.
            default:
                FaceItemView.forwardReportClick((FaceItemView) target, (VCProto$VCard) argument, view);
                return;
        }
    }
}
