package app.entry;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.lanreto.livechat.module.activities.view.ChatEntryView;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.engine.GlideException;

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
    public final void a(Object obj) {
        Drawable drawable = (Drawable) obj;
        ChatEntryPresenter chatEntryController = controller;
        View view = anchor;
        ChatEntryView chatEntryView = entryView;
        chatEntryView.post(new androidx.emoji2.text.g_2(2, chatEntryController, view, chatEntryView));
    }

    @Override
    public final void f(GlideException exception) {
    }
}
