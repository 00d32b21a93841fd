/*
 * Load listener that shows an SVGA animation: bind displays the request's placeholder SVGADrawable
 * in the target ImageView and hands it to the AnimationStarter wrapped in SvgaAnimation, otherwise
 * it reports failure. The request is released once the view detaches, tying the drawable's
 * lifetime to the view.
 */
package imageloading;

import android.view.View;
import android.widget.ImageView;

import animation.AnimationStarter;
import app.svga.ImageLoadError;
import com.opensource.svgaplayer.SVGADrawable;
import imaging.ImageLoader;
import media.ImageRequest;

import java.io.File;
import java.io.FileInputStream;

public final class ImageViewTarget
    implements ImageLoader.LoadListener
{

    public final ImageRequest request;
    public final AnimationStarter listener;

    public ImageViewTarget(ImageRequest request, AnimationStarter listener)
    {
        this.request = request; // 初始化 request
        this.listener = listener; // 初始化 listener
    }

    @Override
    public final void bind(View target)
    {
        // The target must be an ImageView; any other View throws ClassCastException before either
        // callback.
        ImageView imageView = (ImageView) target;
        // 获取对应的 AnimationStarter 的 listener
        AnimationStarter listener = this.listener;
        // 获取请求
        ImageRequest request = this.request;

        // Success needs a request whose placeholder drawable is an SVGADrawable, which also
        // makes it non-null, and whose placeholder is set. Any other case reports failure.
        if (request != null)
        {
            SVGADrawable placeholderDrawable = request.placeholderDrawable;
            // 占位 Drawable 已准备好时直接显示
            if (placeholderDrawable instanceof SVGADrawable && request.placeholder != null)
            {
                imageView.setImageDrawable(placeholderDrawable);
                // The listener removes itself on the first detach, so request.release runs once
                // even if the view is later reattached and detached again.
                imageView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
                {
                    @Override
                    public final void onViewAttachedToWindow(View view)
                    {
                    }

                    @Override
                    public final void onViewDetachedFromWindow(View view)
                    {
                        imageView.removeOnAttachStateChangeListener(this);
                        request.release();
                    }
                });
                // 回调成功
                listener.onLoaded(new SvgaAnimation(placeholderDrawable));
                return;
            }
        }

        // The catch always runs, so a request that did not show a placeholder ends in onFailed.
        try
        {
            new FileInputStream((File) null);
            new ImageLoadError(null);
            throw null;
        } catch (Exception ignored)
        {
            // 回调失败
            listener.onFailed();
        }
    }
}
