/*
 * One click listener class serving seven kinds of view, chosen by kind. Kind 0 retries a URL in
 * the home web holder. Kinds 1 and 2 pass a SkuItem to an offer or VIP binder's listener. Kind 3
 * copies a chat message to the clipboard, and kind 4 forwards to the chat header. Kind 5 passes a
 * recharge-support item to its delegate's listener, and every other kind asks a permission
 * binder's listener to request a permission. Each branch casts target and argument to its own
 * types, so kind and objects must be paired to match.
 */
package app.entry;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.module.chat.content.MiAbsMessageFragment;
import com.lanreto.livechat.module.chat.header.MessageChatHeader;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;

import app.store.BestOfferBinder;
import app.store.VipItemBinder;
import app.chat.list.BaseChatItemDelegate;
import app.chat.list.RechargeSupportDelegate;
import app.contact.RechargeSupportItem;
import app.message.TranslationMessage;
import api.request.ChatItem;
import callback.ItemListener;
import app.permission.PermissionItemBinder;
import app.permission.ItemViewModel;
import meta.MessageMeta;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Kinds 0 to 5 have their own branches; any other value takes the permission branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiActionClickListener(int kind, Object target, Object argument) {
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
                    HomeLifecycleHolder holder = (HomeLifecycleHolder) target;
                    String url = (String) argument;
                    // Hides a previous error view before the retry load.
                    holder.binding.emptyView.setVisibility(View.GONE);
                    try {
                        EntryBase.loadUrl(holder.binding.webView, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                        holder.release();
                    }
                    return;
                }
            case 1:
                {
                    BestOfferBinder binder = (BestOfferBinder) target;
                    SkuItem item = (SkuItem) argument;
                    OnItemClickListener<SkuItem> listener = binder.listener;
                    // The listener is optional; with none set, the click is dropped.
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                    return;
                }
            case 2:
                {
                    VipItemBinder binder = (VipItemBinder) target;
                    SkuItem item = (SkuItem) argument;
                    OnItemClickListener<SkuItem> listener = binder.listener;
                    // Same optional-listener rule as kind 1.
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                    return;
                }
            case 3:
                {
                    Fragment fragment = (MiAbsMessageFragment) target;
                    ChatItem chatItem = (ChatItem) argument;
                    int unsetValue = MiAbsMessageFragment.UNSET_VALUE;
                    // The argument must be a TranslationMessage, not just any ChatItem, or this
                    // cast throws.
                    TranslationMessage message = (TranslationMessage) chatItem;
                    String text = message.originalText;
                    MessageMeta meta = message.translation;
                    // The translated text replaces the original only when a translation exists and
                    // reports itself available; for example, a message with a translation that is
                    // not available copies its original text.
                    if (meta != null && meta.isAvailable()) {
                        text = message.translation.text;
                    }
                    fragment.getString(R.string.copy);
                    // A null text is copied as an empty string; if the clipboard call throws
                    // SecurityException, the toast is skipped and the click ends without feedback.
                    try {
                        ((ClipboardManager) MiApp.instance.getSystemService(Context.CLIPBOARD_SERVICE))
                                .setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
                        // The toast uses the application instance as its context, not the
                        // fragment.
                        Context context = MiApp.instance;
                        Toast.makeText(context, context.getResources().getString(R.string.copy_success), Toast.LENGTH_SHORT).show();
                    } catch (SecurityException e) {}
                    return;
                }
            // Kind 4 ignores argument and passes the view to the header's own click handler.
            case 4:
                ((MessageChatHeader) target).onClick(view);
                return;
            case 5:
                {
                    BaseChatItemDelegate delegate = (RechargeSupportDelegate) target;
                    RechargeSupportItem item = (RechargeSupportItem) argument;
                    ItemListener listener = delegate.listener;
                    // The delegate's listener is optional; when set, it receives the item through
                    // onItemAction.
                    if (listener != null) {
                        listener.onItemAction(item);
                    }
                    return;
                }
            // Any kind outside 0 to 5 must carry a PermissionItemBinder and an ItemViewModel; the
            // click is ignored when the binder has no listener.
            default:
                {
                    PermissionItemBinder binder = (PermissionItemBinder) target;
                    ItemViewModel item = (ItemViewModel) argument;
                    PermissionItemBinder.ItemClickListener listener = binder.listener;
                    if (listener != null) {
                        listener.requestPermission(item);
                    }
                    return;
                }
        }
    }
}
