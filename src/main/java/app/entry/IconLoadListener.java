/*
 * Glide listener for the regular entry icon that showEntry loads. On failure it clears the
 * controller's loading flag, which disables show() and hide(). On success it posts a PostTask,
 * built from this listener and the binding, to the entry view.
 */
package app.entry;

import android.graphics.drawable.Drawable;

import app.databinding.ChatEntryBinding;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import tasks.PostTask;

/**
 入口图标加载监听
 */
public final class IconLoadListener implements RequestListener<Drawable> {

    public final MainEntryController host;

    public final ChatEntryBinding binding;

    public IconLoadListener(MainEntryController host, ChatEntryBinding entryBinding) {
        this.host = host;
        this.binding = entryBinding;
    }

    @Override
    public boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {
        host.loading = false;
        // Returning false keeps Glide's own failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ChatEntryBinding entryBinding = this.binding;
        entryBinding.entryView.post(new PostTask(5, this, entryBinding));
        return false;
    }
}
