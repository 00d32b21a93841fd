/*
 * Holds the views of a chat message screen: a WebView between two Space views, a
 * MessageChatHeader, a ProgressBar, an empty-state ImageView and EmptyView, and a
 * SwipeRefreshLayout. All are final and set once by the constructor, and no observable fields are
 * tracked.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanreto.livechat.module.chat.header.MessageChatHeader;
import com.lanreto.livechat.ui.widgets.EmptyView;

public abstract class MessageChatBinding extends ViewDataBinding {

  public final Space topSpace;
  public final WebView webView;
  public final Space bottomSpace;
  public final MessageChatHeader chatHeader;
  public final ProgressBar progressBar;
  public final ImageView emptyImage;
  public final EmptyView emptyView;
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Parameters follow field order, with the two Space arguments on either side of the WebView.
   * Swapping those two still compiles but exchanges top and bottom.
   */
  public MessageChatBinding(Object component, View view, Space topSpace, WebView webView, Space bottomSpace,
        MessageChatHeader chatHeader, ProgressBar progressBar, ImageView emptyImage, EmptyView emptyView,
        SwipeRefreshLayout refreshLayout) {
    super(component, view, 0);
    this.topSpace = topSpace;
    this.webView = webView;
    this.bottomSpace = bottomSpace;
    this.chatHeader = chatHeader;
    this.progressBar = progressBar;
    this.emptyImage = emptyImage;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
  }
}
