/*
 * Hooks an adapter calls when its footer holder is created and when it is rebound.
 */
package com.lanreto.livechat.ui.widgets.onerecycler;

public interface FooterCallback<S> {
    void onCreateFooter(S footerHolder);
    void onFooterUpdate(S footerHolder);
}
