/*
 * Abstract binding holding a frame container and an image view for a media message item, plus a
 * viewModel field that is not final and stays null until something assigns it. The nameText
 * argument is stored as imageView.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.message.MediaMessage;

public abstract class FrameImageBinding extends ViewDataBinding {
    public final FrameLayout frameContainer;
    public final ImageView imageView;
    public MediaMessage viewModel;

    public FrameImageBinding(Object _bindingComponent, View _root, FrameLayout rootLayout, ImageView nameText) {
        super(_bindingComponent, _root, 0);
        frameContainer = rootLayout;
        imageView = nameText;
    }
}
