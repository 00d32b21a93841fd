package app.entry;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.lanreto.livechat.module.activities.view.ChatEntryView;

/**
 * Glide listener for the entry icon. On success, the follow-up work is posted to run after the
 * view's current layout pass.
 */
public final class EntryIconLoadListener implements o3.g_2<Drawable> {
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
    public final void f(z2.r_2 exception) {
    }
}
