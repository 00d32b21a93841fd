/*
 * Abstract holder for a web page screen: a WebView, a container and a spacer, plus two included
 * layout bindings, a LabelTextBinding and an AvatarInfoBinding. The constructor stores each one,
 * and ViewDataBinding is told to track two local fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

public abstract class WebContentBinding extends ViewDataBinding {
    public final LabelTextBinding loadingInclude;
    public final LinearLayout container;
    public final Space spacer;
    public final AvatarInfoBinding toolbarInclude;
    public final WebView webView;

    public WebContentBinding(Object _bindingComponent, View _root, LabelTextBinding loadingInclude, Space spacer, AvatarInfoBinding toolbarInclude, LinearLayout container, WebView webView) {
        // 2 is the local field count passed to ViewDataBinding.
        super(_bindingComponent, _root, 2);
        this.loadingInclude = loadingInclude;
        this.spacer = spacer;
        this.toolbarInclude = toolbarInclude;
        this.container = container;
        this.webView = webView;
    }
}
