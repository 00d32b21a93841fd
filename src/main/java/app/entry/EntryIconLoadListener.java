package app.entry;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.lanreto.livechat.module.activities.view.ChatEntryView;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener for the entry icon. On success, the follow-up work is posted to run after the
 * view's current layout pass.
 */
public final class EntryIconLoadListener implements RequestListener<Drawable> {
    public final ChatEntryPresenter controller;
    public final ChatEntryView entryView;
    public final View anchor;


    public EntryIconLoadListener(View view, ChatEntryPresenter chatEntryController, ChatEntryView chatEntryView) {
        controller = chatEntryController;
        entryView = chatEntryView;
        anchor = view;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ChatEntryPresenter chatEntryController = controller;
        View view = anchor;
        ChatEntryView chatEntryView = entryView;
        chatEntryView.post(new androidx.emoji2.text.EntryPageTask(2, chatEntryController, view, chatEntryView));
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }
}
