/*
 * Glide listener for the first-show button image. A failed load clears the controller's loading
 * flag, so show() and hide() stop touching the button. A finished load posts a ViewTasks job for
 * the button binding onto the image view.
 */
package app.entry;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ViewTasks;

import app.databinding.ButtonItemBinding;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 首次展示卡片图标加载监听
 */
public final class FirstShowIconListener implements RequestListener<Drawable> {

    /**
     回调
     */
    public final EntryLoadCallback owner;

    /** 入口图标 */
    public final ButtonItemBinding binding;

    public FirstShowIconListener(EntryLoadCallback owner, ButtonItemBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        owner.controller.loading = false;
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ButtonItemBinding entryBinding = this.binding;
        entryBinding.imageView.post(new ViewTasks(entryBinding, 5));
        // Returning false lets Glide still set the drawable on the image view itself, and the
        // posted task runs later on the view's message queue.
        return false;
    }
}
