/*
 * Exposed to the page's JavaScript. Both methods read the activity field once into a local, so a
 * destroy during the call cannot null it partway. After destroy, later calls from the page do
 * nothing.
 */
package userinfo;

import android.webkit.JavascriptInterface;

import com.lanreto.livechat.module.userInfo.FillUserInfoActivity;

import uievent.UiEvent;
import webview.Destroyable;

/**
 * The payer-information page's bridge ("userInfoInteractive"): the page reports that the payer
 * finished the form (or why not), and sends its other events to the screen.
 */
public final class UserInfoInteractive implements Destroyable {
    public FillUserInfoActivity activity;

    public UserInfoInteractive(FillUserInfoActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void onFillResult(boolean completed, String reason) {
        FillUserInfoActivity host = activity;
        if (host != null && host.viewModel != null) {
            host.viewModel.completed = completed;
            // Written directly on the bridge's thread, whereas sendEvent switches to the UI
            // thread.
            host.viewModel.reason = reason;
        }
    }

    @JavascriptInterface
    public void sendEvent(String name, String data) {
        FillUserInfoActivity host = activity;
        if (host != null) {
            host.runOnUiThread(() -> host.onUiEvent(new UiEvent(name, data)));
        }
    }

    @Override
    public final void destroy() {
        activity = null;
    }
}
