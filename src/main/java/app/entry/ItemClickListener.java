/*
 * A click listener that picks its action by kind. Kind 0 loads a URL into an EntryWebController's
 * web view and releases the controller if loading throws. Kind 1 passes a SkuItem to a
 * FirstRechargeBinder's listener. Any other kind passes a ClickItem to a LanguageItemDelegate's
 * listener. Target and argument must have the types that the chosen branch casts to.
 */
package app.entry;

import android.view.View;

import com.lanreto.livechat.module.billing.model.SkuItem;
import com.lanreto.livechat.ui.widgets.OnItemClickListener;

import app.store.FirstRechargeBinder;
import app.ui.adapter.LanguageItemDelegate;
import app.ui.LanguageListener;
import app.chat.anchor.ClickItem;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ItemClickListener(int kind, Object target, Object argument) {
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
                    // Unlike kind 0 of ActionClickListener, this leaves the empty view as it is
                    // before reloading.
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
                    FirstRechargeBinder binder = (FirstRechargeBinder) target;
                    SkuItem item = (SkuItem) argument;
                    OnItemClickListener<SkuItem> listener = binder.listener;
                    // The listener is optional; with none set, the click is ignored.
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                    return;
                }
            // Every kind other than 0 and 1 lands here.
            default:
                {
                    LanguageItemDelegate delegate = (LanguageItemDelegate) target;
                    ClickItem item = (ClickItem) argument;
                    LanguageListener listener = delegate.listener;
                    // Same optional-listener rule as kind 1.
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                    return;
                }
        }
    }
}
