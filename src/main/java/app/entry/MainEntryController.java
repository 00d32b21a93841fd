/*
 * Controls a remotely configured entry point on the main screen, driven by a MainEntryData config.
 * attachEntry picks a path by config kind. Kind 0 shows a card plus a first-show button once, then
 * the regular floating icon afterwards. Kind 1 preloads a hidden web result page and shows the
 * icon. Both paths download images through ActivityUtils.showActivityDialog and finish in
 * callbacks that store the inflated binding in entryBinding. The loading flag, hasContent() and
 * entryBinding together gate show() and hide(). loading is raised when a download starts and
 * cleared by the Glide failure listeners. release() and onBackPressed() tear views down.
 */
package app.entry;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.WeakListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.manager.EntryShownFlags;
import com.lanreto.live.chat.R;
import com.lanreto.livechat.MiApp;
import com.lanreto.livechat.utility.DimensionUtils;
import com.lanreto.livechat.utility.UIHelper;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.LinkedHashMap;

import activitypage.JsBridge;
import ui.callback.DismissListener;
import app.remote.RequestHelper;
import app.databinding.WebViewBinding2;
import app.databinding.ChatEntryBinding;
import app.databinding.ChatWebBinding;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import entries.EntryController;
import entries.EntryData;
import entries.MainEntryData;
import ui.activity.ActivityUtils;
import com.bumptech.glide.request.RequestOptions;
import webview.Destroyable;
import webview.PageEventClient;
import webview.PaymentUrlBuilder;
import webview.ProgressWebChromeClient;

/**
 入口管理类
 */
public final class MainEntryController extends EntryController {

    /** 入口图标 */
    public ViewDataBinding entryBinding;

    /** 结果页 */
    public final HomeLifecycleHolder resultHolder;

    /** 入口卡片 */
    public final EntryWebController firstShowCard = new EntryWebController();

    /**
     * The result-page holder receives the same EntryShownFlags instance that the base class gets.
     */
    public MainEntryController(EntryData entryInfo, EntryShownFlags glideManager) {
        super(entryInfo, glideManager);
        resultHolder = new HomeLifecycleHolder(glideManager);
    }

    @Override
    public final boolean hasContent() {
        // Content exists only for a valid MainEntryData of kind 0 or 1; any other kind, a null
        // state or another entry type gives false.
        EntryData entry = config;
        if (entry != null && entry instanceof MainEntryData) {
            MainEntryData mainEntryData = (MainEntryData) entry;
            if (mainEntryData.isValid()) {
                switch (entry.kind) {
                    // Kind 0 needs iconUrl plus primaryUrl before the first show (glideManager.firstShown
                    // unset) and secondaryUrl once it is set, matching the image each path of
                    // bind() loads.
                    case 0:
                        if (!glideManager.firstShown) {
                            return !TextUtils.isEmpty(mainEntryData.getData().primaryUrl) &&
                                !TextUtils.isEmpty(mainEntryData.getData().iconUrl);
                        } else {
                            return !TextUtils.isEmpty(mainEntryData.getData().secondaryUrl) &&
                                !TextUtils.isEmpty(mainEntryData.getData().iconUrl);
                        }
                    // Kind 1 needs secondaryUrl and titleUrl whether or not glideManager.pageLoaded is set.
                    case 1:
                        if (!glideManager.pageLoaded) {
                            return !TextUtils.isEmpty(mainEntryData.getData().secondaryUrl) &&
                                !TextUtils.isEmpty(mainEntryData.getData().titleUrl);
                        } else {
                            return !TextUtils.isEmpty(mainEntryData.getData().secondaryUrl) &&
                                !TextUtils.isEmpty(mainEntryData.getData().titleUrl);
                        }
                }
            }
        }
        return false;
    }

    /**
     * Unregisters every non-null field observer of the current icon binding, then drops the
     * binding. After that, show() and hide() do nothing until a download callback stores a new
     * binding.
     */
    @Override
    public final void release() {
        ViewDataBinding binding = entryBinding;
        if (binding != null) {
            for (WeakListener liveBinding : binding.mLocalFieldObservers) {
                if (liveBinding != null) {
                    liveBinding.unregister();
                }
            }
        }
        entryBinding = null;
    }

    /**
     * Closes at most one layer per back press: the entry card if its root is visible, otherwise
     * the result page. true means the press was consumed; false means neither layer was showing.
     */
    @Override
    public final boolean onBackPressed() {
        EntryWebController webController = this.firstShowCard;
        if (webController != null) {
            ChatWebBinding panelBinding = webController.binding;
            View root;
            if (panelBinding != null && (root = panelBinding.getRoot()) != null && root.getVisibility() == View.VISIBLE) {
                webController.release();
                return true;
            }
        }

        HomeLifecycleHolder lifecycleHolder = this.resultHolder;
        if (lifecycleHolder != null) {
            WebViewBinding2 pageBinding = lifecycleHolder.binding;
            View root;
            if (pageBinding != null && (root = pageBinding.getRoot()) != null && root.getVisibility() == View.VISIBLE) {
                lifecycleHolder.release();
                return true;
            }
        }
        return false;
    }

    @Override
    public final void show() {
        // All three checks matter. hasContent() re-checks the config against the current flags,
        // loading is false after an icon load failure, and entryBinding is null before a download
        // finishes or after release().
        if (hasContent() && loading && entryBinding != null) {
            if (entryBinding.getRoot().getVisibility() != View.VISIBLE) {
                entryBinding.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void hide() {
        // Uses the same gate as show(), but switches the icon to GONE so it takes no layout space.
        if (hasContent() && loading && entryBinding != null) {
            if (entryBinding.getRoot().getVisibility() != View.GONE) {
                entryBinding.getRoot().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Deletes the cached files for both icon images and for the entry's own url, skipping any that
     * are empty. A config that is missing, not a MainEntryData or not valid deletes nothing.
     */
    @Override
    public final void cleanupCache() {
        EntryData entry = this.config;
        if (entry == null || !(entry instanceof MainEntryData)) {
            return;
        }
        MainEntryData mainEntryData = (MainEntryData) entry;
        if (mainEntryData.isValid()) {
            if (!TextUtils.isEmpty(mainEntryData.getData().secondaryUrl)) {
                deleteFile(mainEntryData.getData().secondaryUrl);
            }

            if (!TextUtils.isEmpty(mainEntryData.getData().primaryUrl)) {
                deleteFile(mainEntryData.getData().primaryUrl);
            }

            String url;
            if (!TextUtils.isEmpty(url = entry.url)) {
                deleteFile(url);
            }
        }
    }

    /**
     * object must be a DismissListener, because the cast below is unchecked. It is forwarded to
     * every callback and click listener built here. Kinds other than 0 and 1 attach nothing.
     */
    @Override
    public final void attachEntry(ViewGroup parent, ViewGroup attachView, Object object) {
        DismissListener listener = (DismissListener) object;
        switch (config.kind) {
            case 0:
                // First show of kind 0: the flag is set and passed to EntryShownFlags.flagSet before loading, so a
                // later bind() takes the showEntry path even if this load fails.
                if (!glideManager.firstShown) {
                    //首次展示
                    glideManager.firstShown = true;
                    EntryShownFlags.flagSet(glideManager);
                    EntryData entry = this.config;
                    if (entry instanceof MainEntryData) {
                        Activity activity = UIHelper.getActivityFromView(attachView);
                        if (activity instanceof RxAppCompatActivity) {
                            // loading is raised only once an RxAppCompatActivity is found, so a
                            // view without one leaves the flag down and nothing is loaded.
                            loading = true;
                            MainEntryData mainEntryData = (MainEntryData) entry;
                            String imageUrl = mainEntryData.getData().primaryUrl;
                            String iconUrl = mainEntryData.getData().iconUrl;
                            String locator = mainEntryData.getData().targetUrl;
                            //展示
                            firstShowCard.show2(iconUrl, parent, locator);
                            //加载浮标
                            ActivityUtils.showActivityDialog((RxAppCompatActivity) activity, imageUrl, new EntryLoadCallback(this, attachView, activity, imageUrl, parent, listener));
                        }
                    }
                } else {
                    //非首次, 直接显示浮标
                    showEntry(parent, attachView, listener);
                }
                break;
            case 1:
                // Only an attach with pageLoaded unset builds the result page. showEntry runs in
                // both branches, so the icon appears either way.
                if (!glideManager.pageLoaded) {
                    bind2(attachView, listener);
                    showEntry(parent, attachView, listener);
                } else {
                    showEntry(parent, attachView, listener);
                }
                break;
        }
    }

    /** 显示结果页 */
    private void bind2(ViewGroup attachView, DismissListener object) {
        EntryData entry = this.config;
        // Kind and pageLoaded are re-checked so that a call outside attachEntry's kind-1 branch
        // does nothing.
        if (entry.kind == 1 && !glideManager.pageLoaded) {
            MainEntryData mainEntryData = (MainEntryData) entry;
            // A null data block or an empty titleUrl builds no page.
            if (mainEntryData.getData() != null && !TextUtils.isEmpty(mainEntryData.getData().titleUrl))
            {
                String url = mainEntryData.getData().titleUrl;
                HomeLifecycleHolder holder = this.resultHolder;
                // This check comes before any holder state is written, so a null view leaves the
                // holder untouched.
                if (attachView == null) {
                    return;
                }
                holder.container = attachView;
                // attachToParent is false; the root is added to attachView only after the URL load
                // has started without an exception.
                holder.binding = DataBindingUtil.inflate(LayoutInflater.from(attachView.getContext()),
                        R.layout.activity_result_page, attachView, false);
                UIHelper.fixStatusBar2(holder.binding.spacer);
                holder.binding.setClickListener(new com.facebook.login.ClickHandlers(holder, 3));
                WebViewBinding2 pageBinding = holder.binding;
                WebView webView = pageBinding.webView;
                Activity activity = UIHelper.getActivityFromView(attachView);
                // Without an Activity, the JS bridge, web clients, title-bar margin and lifecycle
                // callbacks are all skipped, but the URL is still loaded.
                if (activity != null) {
                    ActivityCallbacks jsCallback = new ActivityCallbacks(holder, activity, attachView, object, pageBinding);
                    holder.jsInterface = new JsBridge(jsCallback);
                    LinkedHashMap<String, Destroyable> jsInterfaces = new LinkedHashMap<>();
                    // The map pairs the name jsInteractive with the bridge for
                    // PaymentUrlBuilder.setupWebView.
                    jsInterfaces.put("jsInteractive", holder.jsInterface);
                    holder.jsHandler = new PageEventClient(new LoadStateListener(holder, attachView, pageBinding, activity));
                    holder.loadCallback = new ProgressWebChromeClient(new ProgressViewBridge(pageBinding));
                    PaymentUrlBuilder.setupWebView(webView, jsInterfaces, holder.loadCallback, holder.jsHandler);
                    webView.setBackgroundColor(MiApp.instance.getResources().getColor(R.color.black_alpha_40));
                    //标题栏下移状态栏高度
                    View titleBar = pageBinding.retryButton;
                    // The cast requires retryButton's layout params to be ConstraintLayout params.
                    ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleBar.getLayoutParams();
                    layoutParams.topMargin = UIHelper.getStatusBarHeight(MiApp.instance);
                    titleBar.setLayoutParams(layoutParams);
                    LifecycleForwarder callbacks = holder.lifecycleForwarder = new LifecycleForwarder(holder);
                    // The callbacks are registered on the application, not on the single activity.
                    MiApp.instance.registerActivityLifecycleCallbacks(callbacks);
                }
                // If loading throws, the holder is released and the page is never added to
                // attachView.
                try {
                    EntryBase.loadUrl(holder.binding.webView, url);
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.release();
                    return;
                }
                // emptyView's listener is built with this holder and the same url.
                holder.binding.emptyView.setListener(new MultiActionClickListener(0, holder, url));
                // INVISIBLE rather than GONE, because an INVISIBLE view is still measured and laid
                // out, so the WebView has a size while the page loads out of sight.
                holder.binding.getRoot().setVisibility(View.INVISIBLE);
                attachView.addView(holder.binding.getRoot());
            }
        }
    }

    /** 显示入口浮标 */
    @SuppressLint("CheckResult")
    public final void showEntry(ViewGroup container, ViewGroup parentGroup, DismissListener data) {
        // container receives the entry card through firstShowCard.show2; parentGroup receives the
        // floating icon and supplies the Activity.
        EntryData info = this.config;
        if (!(info instanceof MainEntryData)) {
            return;
        }
        Activity activity = UIHelper.getActivityFromView(parentGroup);
        if (!(activity instanceof RxAppCompatActivity)) {
            return;
        }
        // Raised before the download so that show() and hide() can act once the binding exists.
        // IconLoadListener lowers it if the icon fails to load.
        loading = true;
        MainEntryData remoteEntryInfo2 = (MainEntryData) info;
        // The regular icon uses secondaryUrl, which matches hasContent()'s kind 0 check after the
        // first show.
        String imageUrl = remoteEntryInfo2.getData().secondaryUrl;
        String iconUrl = remoteEntryInfo2.getData().iconUrl;
        String locator = remoteEntryInfo2.getData().targetUrl;
        //展示
        firstShowCard.show2(iconUrl, container, locator);
        //加载浮标
        ActivityUtils.showActivityDialog((RxAppCompatActivity) activity, imageUrl, new EntryController.ResultCallback() {
            @SuppressLint("CheckResult")
            @Override
            public void onSuccess(final Object fileProgress) {
                ActivityUtils.FileProgress fileProgress2 = (ActivityUtils.FileProgress) fileProgress;
                final ChatEntryBinding inflate = (ChatEntryBinding) DataBindingUtil.inflate(LayoutInflater.from(parentGroup.getContext()), R.layout.layout_main_entry_icon, parentGroup, false);
                float f = fileProgress2.progress;
                // dpToPx converts 48 dp to pixels: at a density of 3.0 that is 144 px.
                inflate.entryView.setBottoMovemMargin(DimensionUtils.dpToPx(48));
                // It is stored on the outer controller so that show(), hide() and release() target
                // this new icon.
                MainEntryController.this.entryBinding = inflate;
                RequestBuilder<Drawable> load = Glide.with(activity).load(imageUrl);

                //磁盘缓存策略
                RequestOptions requestOptions =
                        RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL);
                // The listener clears loading on failure and posts a follow-up task when the image
                // is ready.
                load.apply(requestOptions)
                        .listener(new IconLoadListener(MainEntryController.this, inflate))
                        .into(inflate.entryView);

                ActivityUtils.applyTopInset(fileProgress2, inflate.entryContainer, R.id.main_entry, null, null);
                // The click handler keeps the card container and DismissListener so that taps can
                // reach the card.
                inflate.setClickHandler(new MainEntryClickListener(MainEntryController.this, container, data));
                View root2 = inflate.getRoot();
                parentGroup.addView(root2);
                // The icon is added at RequestHelper.HIDDEN_VISIBILITY and only becomes VISIBLE
                // through show().
                root2.setVisibility(RequestHelper.HIDDEN_VISIBILITY);
            }

            // A failed download adds no icon, and loading keeps its raised value.
            @Override
            public void onError(Throwable th) {
            }
        });
    }

}
