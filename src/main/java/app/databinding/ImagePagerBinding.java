/*
 * Exposes an image view and a ViewPager from one layout as final fields. The binding passes zero
 * local fields to the base class, so it tracks no changes itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImagePagerBinding extends ViewDataBinding  {

    public final android.widget.ImageView image;
    public final androidx.viewpager.widget.ViewPager pager;
    public ImagePagerBinding(Object _bindingComponent, View _root, android.widget.ImageView image, androidx.viewpager.widget.ViewPager pager) {
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.pager = pager;
    }

}
