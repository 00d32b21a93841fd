/*
 * Result callback for the message entry load that attachEntry starts when the count is 1. On
 * success it inflates the message entry layout, sets its click handler and passes the layout's
 * parts to ChatEntryPresenter.bindEntry. On error it only clears the presenter's loading flag.
 */
package app.entry;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;

import app.databinding.ChatEntryBinding3;
import entries.EntryController;
import ui.activity.ActivityUtils;
import ui.callback.Countable;

public final class MessageEntryLoadCallback implements EntryController.ResultCallback {
    public final ChatEntryPresenter controller;
    public final ViewGroup container;
    public final Activity activity;
    public final Countable data;
    public final String title;
    public final String url;


    public MessageEntryLoadCallback(ChatEntryPresenter controller, ViewGroup container, Activity activity, Countable data, String url) {
        this.controller = controller;
        this.container = container;
        this.activity = activity;
        this.data = data;
        title = null;
        this.url = url;
    }

    @Override
    public final void onError(Throwable th) {
        // Only loading is cleared; no view is built or added.
        controller.loading = false;
    }

    @Override
    public final void onSuccess(Object obj) {
        // obj must be a FileProgress or the cast throws; bindEntry uses it for the top inset.
        ActivityUtils.FileProgress fileProgress = (ActivityUtils.FileProgress) obj;

        // Set again so hideEntry can fade this new label once.
        controller.visible = true;
        // Inflated with attachToParent false; bindEntry adds the root to container.
        ChatEntryBinding3 binding3 = (ChatEntryBinding3) DataBindingUtil.inflate(
                LayoutInflater.from(container.getContext()),
                R.layout.layout_message_chat_entry_icon,
                container,
                false
        );
        float progress = fileProgress.progress;

        binding3.setClickHandler(
                new MessageEntryClickListener(
                        this,
                        activity,
                        data,
                        title
                )
        );

        // The URL becomes the icon image, and binding3 itself is passed so bindEntry can find its
        // label views.
        ChatEntryPresenter.bindEntry(
                controller,
                binding3.entryView,
                binding3.container,
                binding3.getRoot(),
                binding3.root,
                activity,
                data,
                binding3,
                container,
                fileProgress,
                url
        );
    }
}
