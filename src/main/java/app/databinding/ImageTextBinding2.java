/*
 * Abstract holder for an image view and a text view, plus a ShareDialog.ShareListener data field
 * that subclasses set through setData; no local fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanreto.livechat.ui.widgets.ShareDialog;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    public final ImageView imageView;
    public ShareDialog.ShareListener data;
    public final TextView textView;

    /**
     * Unlike most bindings here, this constructor takes the binding component last.
     */
    public ImageTextBinding2(View _root, ImageView imageView, TextView textView, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.textView = textView;
    }

    public abstract void setData(ShareDialog.ShareListener data);
}
