/*
 * Reports page-load progress to an optional ProgressListener and shows JavaScript alert() messages
 * in a native dialog that cannot be cancelled. Progress below 100 shows the indicator and passes
 * the value, while 100 hides it. The dialog's OK button confirms the JsResult through
 * ConfirmClickListener, which lets the page's script continue.
 */
package webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.utility.UIHelper;

final public class ProgressWebChromeClient extends WebChromeClient {

    public ProgressListener listener;

    public ProgressWebChromeClient(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

        Activity activity = UIHelper.getActivityFromView(view);
        new AlertDialog.Builder(activity)

                .setMessage(message)

                .setCancelable(false)

                .setPositiveButton(R.string.ok, new ConfirmClickListener(result)).show();

        // Returning true tells the WebView the alert is handled here, so it shows no dialog of its
        // own; the JsResult must then be confirmed, and only the OK button does that.
        return true;

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (listener == null)
            return;
        // Exactly 100 counts as done. For example, 35 shows the bar at 35, while 100 hides it
        // without a final setProgress call.
        if (newProgress == 100) {
            listener.setProgressVisibility(View.GONE);
        } else {
            listener.setProgressVisibility(View.VISIBLE);
            listener.setProgress(newProgress);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }

    private static final class ConfirmClickListener implements DialogInterface.OnClickListener {
        private final JsResult result;

        public ConfirmClickListener(JsResult result) {
            this.result = result;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            result.confirm();
            // Any failure while dismissing is swallowed; the result was confirmed beforehand, so
            // the page's script has already been released.
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
            }
        }
    }
}
