package app.entry;

import android.graphics.drawable.Drawable;

import app.databinding.ChatEntryBinding;
import engine.LoadError;
import request.RequestListener;
import tasks.PostTask;

/**
 入口图标加载监听
 */
public final class IconLoadListener implements RequestListener<Drawable> {

    /**
     * Controller whose loading flag is cleared when the icon request fails.
     */
    public final MainEntryController host;

    public final ChatEntryBinding binding;

    public IconLoadListener(MainEntryController host, ChatEntryBinding entryBinding) {
        this.host = host;
        this.binding = entryBinding;
    }

    @Override
    public void onLoadFailed(LoadError error) {
        // A failed icon load clears loading, which makes show() and hide() leave the entry
        // untouched.
        host.loading = false;
    }

    @Override
    public void onResourceReady(Drawable resource) {
        ChatEntryBinding entryBinding = this.binding;
        // The icon is shown by a posted task on the entry view, so it runs on the UI thread after
        // the current frame instead of inside the load callback.
        entryBinding.entryView.post(new PostTask(5, this, entryBinding));
    }
}
