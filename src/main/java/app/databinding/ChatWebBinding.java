/*
 * Abstract holder for a screen with a header, a WebView between two spacers, a progress bar, an
 * empty-state icon and view, and a pull-to-refresh layout. The constructor only stores the views a
 * concrete subclass has located, so callers can reach them directly.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanreto.livechat.module.chat.header.ActivityViewHeader;
import com.lanreto.livechat.ui.widgets.EmptyView;

public abstract class ChatWebBinding extends ViewDataBinding {

    public ChatWebBinding(Object bindingComponent, View root, Space spacer, WebView webView,
            Space bottomSpacer, ActivityViewHeader header, ProgressBar progressBar,
            ImageView emptyIcon, EmptyView emptyView, SwipeRefreshLayout refreshLayout) {
        // The 0 tells ViewDataBinding that this level observes no fields, so no change notices are
        // routed through it.
        super(bindingComponent, root, 0);
        this.spacer = spacer;
        this.webView = webView;
        this.bottomSpacer = bottomSpacer;
        this.header = header;
        this.progressBar = progressBar;
        this.emptyIcon = emptyIcon;
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
    }

    public final Space spacer;

    public final WebView webView;

    public final Space bottomSpacer;

    public final ActivityViewHeader header;

    public final ProgressBar progressBar;

    public final ImageView emptyIcon;

    public final EmptyView emptyView;

    public final SwipeRefreshLayout refreshLayout;
}
