package app.databinding;

import android.view.View;

import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of AlbumBinding: its views and variables.
 */
public abstract class AlbumBindingBase extends ViewDataBinding {
    public final android.widget.ImageView ivAlbum;
    public final android.widget.ImageView ivCover;

    public AlbumBindingBase(Object bindingComponent, View root, android.widget.ImageView ivAlbum, android.widget.ImageView ivCover) {
        super(bindingComponent, root, 0);
        this.ivAlbum = ivAlbum;
        this.ivCover = ivCover;
    }
}
