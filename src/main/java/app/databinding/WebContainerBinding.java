/*
 * Exposes a Space, a FrameLayout container, a WebView and an included layout binding held in
 * content. The 1 passed to the base class reserves one observed local field slot, and every field
 * is final and set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WebContainerBinding extends ViewDataBinding  {

    public final android.widget.Space spacer;
    public final LabelTextBinding content;
    public final android.widget.FrameLayout container;
    public final android.webkit.WebView webView;
    public WebContainerBinding(Object _bindingComponent, View _root, android.widget.Space spacer, LabelTextBinding content, android.widget.FrameLayout container, android.webkit.WebView webView) {
        super(_bindingComponent, _root, 1);
        this.spacer = spacer;
        this.content = content;
        this.container = container;
        this.webView = webView;
    }

}
