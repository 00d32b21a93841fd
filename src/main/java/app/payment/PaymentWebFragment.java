package app.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import fragment.WebFragment;

/**
 * Payment web fragment.
 */
public class PaymentWebFragment extends WebFragment {
    /**
     * Page script can reach the host through PaymentJsBridge. onAttach makes the host context the
     * callback when it implements PaymentCallback, and onDetach clears it, so bridge calls made
     * while detached do nothing. The bridge is added as "callback" to the superclass's WebView,
     * and getJsBridge hands the superclass another instance.
     */
    public static final int DEFAULT_VALUE;
    /**
     * Read anew by the bridge on each script call; null before attach, after detach or when the
     * host doesn't implement PaymentCallback.
     */
    public PaymentCallback callback;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final Object getJsBridge() {
        return new PaymentJsBridge(this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PaymentCallback) {
            callback = (PaymentCallback) context;
        }
    }

    @Override
    @SuppressLint("JavascriptInterface")
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Add JavaScript interface
        WebView view2 = webView;
        if (view2 != null) {
            // Script calls on this object run on a WebView background thread, so PaymentCallback
            // methods are invoked off the main thread.
            view2.addJavascriptInterface(new PaymentJsBridge(this), "callback");
        }
        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        callback = null;
    }
}
