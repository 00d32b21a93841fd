/*
 * Abstract binding for a web page layout. It holds the web view with its refresh layout, progress
 * bar, empty view and error container in final fields, plus a mutable click listener that
 * subclasses receive through setClickListener.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanreto.livechat.ui.widgets.EmptyView;

public abstract class WebViewBinding2 extends ViewDataBinding {
  /**
   * The constructor does not assign this field, so it stays null until set. Unlike the view
   * fields, it is not final.
   */
  public View.OnClickListener clickListener;

  public final EmptyView emptyView;

  public final Button retryButton;

  public final LinearLayout errorContainer;

  public final ProgressBar progressBar;

  public final SwipeRefreshLayout refreshLayout;

  public final Space spacer;

  public final WebView webView;

  public WebViewBinding2(Object _bindingComponent, View _root, Button retryButton,
      WebView webView, Space spacer, ProgressBar progressBar, EmptyView emptyView,
      SwipeRefreshLayout refreshLayout, LinearLayout errorContainer) {
    super(_bindingComponent, _root, 0);
    this.retryButton = retryButton;
    this.webView = webView;
    this.spacer = spacer;
    this.progressBar = progressBar;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.errorContainer = errorContainer;
  }

  /**
   * Abstract, so each subclass decides how the listener is stored and applied.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);
}
