package app.entry;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.d1_2;

import app.databinding.ButtonItemBinding;
import engine.LoadError;
import request.RequestListener;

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
    public void onLoadFailed(LoadError e) {
        // A failed load clears the controller's loading flag, so show() and hide() stop changing
        // the first-show button.
        owner.controller.loading = false;
    }

    @Override
    public void onResourceReady(Drawable resource) {
        ButtonItemBinding entryBinding = this.binding;
        // Posted to the image view so it runs on the UI thread after the current frame, not inside
        // the load callback.
        entryBinding.imageView.post(new d1_2(entryBinding, 5));
    }
}
