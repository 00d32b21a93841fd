/*
 * Shows a web page over the host screen in two steps. show2 inflates the page, sets up the WebView
 * with its script bridge and clients, starts the load and adds the root hidden; reveal then makes
 * it visible and hides the main entry. isShowing and isActive track those steps. release reverses
 * them: it shows the main entry again, drops the dialog listener, fires onDismiss and removes the
 * page. The forwarder registered in show2 pauses and resumes the WebView with HomeActivity and
 * releases the page when HomeActivity is destroyed.
 */
package app.entry;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.module.chat.header.ActivityViewHeader;
import com.lanreto.livechat.module.dialog.BlockDialogManager;
import com.lanreto.livechat.module.home.HomeActivity;
import com.lanreto.livechat.utility.UIHelper;

import java.util.LinkedHashMap;

import activitypage.ActivityDetailTracker;
import activitypage.JsBridge;
import app.databinding.ChatWebBinding;
import activitycenter.ActivityModel;
import entries.EntryController;
import entrytype.EntryType;
import app.remote.RequestHelper;
import ui.callback.DismissListener;
import webview.Destroyable;
import webview.PageEventClient;
import webview.PaymentUrlBuilder;
import webview.ProgressWebChromeClient;

public final class EntryWebController extends EntryBase<ChatWebBinding> {
    /**
     * Added to BlockDialogManager in show2 and removed in release.
     */
    public DialogCallbackAdapter dialogListener;
    public DismissListener callback;
    /**
     * Set from show2 until reveal, so a second show2 before reveal returns early.
     */
    public boolean isShowing = false;
    /**
     * Set by reveal; once true, each later reveal tears down and rebuilds the page from its new
     * arguments.
     */
    public boolean isActive = false;

    @Override
    public final void release() {
        super.release();
        // Restores the main entry's visibility flag. reveal set it to GONE while this page covered
        // the screen.
        RequestHelper.entryVisibility = View.VISIBLE;
        ActivityModel activityWindow = RequestHelper.activityConfig;
        EntryController mainEntry = null;
        // The main entry is shown again only if an activity config with a main entry exists.
        if (activityWindow != null) {
            mainEntry = activityWindow.getEntry(EntryType.ENTRY_TYPE_MAIN);
        }
        if (mainEntry != null) {
            mainEntry.show();
        }
        if (dialogListener != null) {
            BlockDialogManager.getInstance().removeListener(dialogListener);
        }

        // Notify the dismiss listener if present
        if (callback != null) {
            // Fires for every release that finds a stored callback, including the one inside a
            // repeated reveal.
            callback.onDismiss();
        }

        ChatWebBinding binding = this.binding;
        // The view teardown needs both; once it clears them, a second release skips this block but
        // repeats the steps above.
        if (binding != null && container != null) {
            ChatWebBinding chatWebBinding = binding;

            // Fix WebView memory leak before release
            Destroyable[] obj = new Destroyable[1];
            obj[0] = jsInterface;
            UIHelper.fixWebViewLeak(chatWebBinding.webView, chatWebBinding.refreshLayout, obj);

            // Removing the root and dropping the references detaches the page from the screen;
            // clearing callback keeps onDismiss to one call per stored listener.
            container.removeView(binding.getRoot());
            container = null;
            this.binding = null;
            lifecycleForwarder = null;
            callback = null;
        }
    }

    @Override
    public final void onHostDestroyed(Activity host) {
        // Only HomeActivity counts as the host; events from other activities are ignored. callback
        // is cleared here too, because release leaves it set when no binding existed.
        if (host instanceof HomeActivity) {
            release();
            callback = null;
        }
    }

    @Override
    public final void onHostPaused(Activity host) {
        // Pauses the WebView while HomeActivity is paused; onHostResumed resumes it.
        if (host instanceof HomeActivity) {
            ChatWebBinding binding = this.binding;
            if (binding != null) {
                binding.webView.onPause();
            }
        }
    }

    @Override
    public final void onHostResumed(Activity host) {
        if (host instanceof HomeActivity) {
            ChatWebBinding binding = this.binding;
            if (binding != null) {
                binding.webView.onResume();
            }
        }
    }

    /**
     * Does nothing on a null container, a container with no activity, or a page that is already
     * showing. The page is added INVISIBLE, so reveal must run to show it.
     */
    public final void show2(String url, ViewGroup container, String str) {
        if (container == null) {
            return;
        }
        Activity activity = UIHelper.getActivityFromView(container);
        if (activity == null) {
            return;
        }
        if (isShowing) {
            return;
        }
        this.container = container;
        isShowing = true;

        // Inflated without attaching; the root joins the container only after the load has
        // started.
        ChatWebBinding binding = this.binding = (ChatWebBinding) DataBindingUtil.inflate(
                LayoutInflater.from(container.getContext()),
                R.layout.view_activity_page,
                container,
                false
        );

        // A new tracker and dialog listener are made for each build, since release detaches the
        // old ones.
        webSession = new ActivityDetailTracker(activity);
        dialogListener = new DialogCallbackAdapter(this);
        BlockDialogManager.getInstance().addListener(dialogListener);

        UIHelper.fixStatusBar2(binding.bottomSpacer);
        UIHelper.fixStatusBar(binding.spacer);
        ActivityViewHeader header = binding.header;
        UIHelper.fixStatusBar(header);
        header.setTargetName(str);
        header.setOnBackPressedListener(new com.facebook.login.ClickHandlers(this, 2));

        Drawable drawable = MiApp.instance.getResources().getDrawable(R.drawable.ic_refresh);

        // Mirror drawable for RTL layout
        if (UIHelper.isRTL(activity)) {
            if (drawable != null) {
                drawable.setAutoMirrored(true);
            }
        }

        binding.emptyIcon.setImageDrawable(drawable);

        // !! cancels out, so a null or empty URL shows a toast and releases what was set up so
        // far.
        if (!!TextUtils.isEmpty(url)) {
            Toast.makeText(MiApp.instance, R.string.load_failed, Toast.LENGTH_SHORT).show();
            release();
        } else {
            WebView webView = binding.webView;
            ActivityDetailTracker webSession = this.webSession;
            if (webSession != null) {
                // Stores the WebView's user-agent string in the tracker's pageName field.
                webSession.pageName = webView.getSettings().getUserAgentString();
            }

            ViewCallbacks viewCallbacks = new ViewCallbacks(this, activity, binding);
            LoadStateCallbacks loadStateCallbacks = new LoadStateCallbacks(this, binding);

            // The bridge is passed to setupWebView under the key jsInteractive, together with the
            // load-event and progress clients.
            jsInterface = new JsBridge(viewCallbacks);
            LinkedHashMap<String, Destroyable> objectObjectLinkedHashMap = new LinkedHashMap<>();
            objectObjectLinkedHashMap.put("jsInteractive", jsInterface);

            jsHandler = new PageEventClient(loadStateCallbacks);
            loadCallback = new ProgressWebChromeClient(new ProgressBarBridge(binding));

            PaymentUrlBuilder.setupWebView(webView, objectObjectLinkedHashMap, loadCallback, jsHandler);
            webView.setBackgroundColor(Color.WHITE);

            // A failed load releases everything and returns before the lifecycle forwarder is
            // registered.
            try {
                loadUrl(binding.webView, url);
            } catch (Exception e) {
                e.printStackTrace();
                release();
                return;
            }

            // Timing starts only after the load call succeeds; nanoTime is monotonic and suited to
            // measuring durations.
            webSession.startTime = System.nanoTime();
            // Both the refresh icon and the empty view get retry handlers bound to this same URL.
            binding.emptyIcon.setOnClickListener(new ItemClickListener(0, this, url));
            binding.emptyView.setListener(new ActionClickListener(0, this, url));
            // INVISIBLE lets the page load behind the current screen while still taking its layout
            // space.
            binding.getRoot().setVisibility(View.INVISIBLE);
            container.addView(binding.getRoot());

            // Registered last, so only a fully built page receives host events; EntryBase.release
            // unregisters it.
            lifecycleForwarder = new LifecycleForwarder(this);
            MiApp.instance.registerActivityLifecycleCallbacks(lifecycleForwarder);
        }
    }

    /**
     * Shows the page that show2 built. container should be the page's parent, because
     * bringChildToFront does nothing for a view that is not its child.
     */
    public final void reveal(String url, ViewGroup container, String str, DismissListener callback) {
        // The rebuild's release dismisses the previous listener, so the new one is stored after it.
        if (isActive) {
            release();
            show2(url, container, str);
        }
        this.callback = callback;

        // Clearing isShowing allows a new show2; isActive makes the next reveal rebuild.
        isShowing = false;
        isActive = true;

        ChatWebBinding binding = this.binding;
        // With no page built, for example after an empty URL or a failed load, the callback is
        // kept but nothing is shown and the main entry stays.
        if (binding == null) {
            return;
        }

        container.bringChildToFront(binding.getRoot());
        binding.getRoot().setVisibility(View.VISIBLE);

        // onConfirm runs once the page is visible, before the main entry is hidden.
        if (callback != null) {
            callback.onConfirm();
        }

        // The main entry is detached while this page covers it, and release sets the flag back to
        // VISIBLE.
        RequestHelper.entryVisibility = View.GONE;
        ActivityModel activityWindow = RequestHelper.activityConfig;
        EntryController mainEntry = null;
        if (activityWindow != null) {
            mainEntry = activityWindow.getEntry(EntryType.ENTRY_TYPE_MAIN);
        }
        if (mainEntry != null) {
            mainEntry.hide();
        }
    }
}
