/*
 * Result callback for the video entry load that attachEntry starts when the count is 0. On success
 * it inflates the video entry layout, sets its click listener and passes the layout's parts to
 * ChatEntryPresenter.bindEntry. On error it only clears the presenter's loading flag.
 */
package app.entry;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lanreto.live.chat.R;

import app.databinding.ChatEntryBinding4;
import entries.EntryController;
import ui.activity.ActivityUtils;
import ui.callback.Countable;

public final class VideoEntryLoadCallback implements EntryController.ResultCallback {
    public final ChatEntryPresenter controller;
    public final ViewGroup container;
    public final Activity activity;
    public final Countable data;
    public final String title;
    public final String url;


    public VideoEntryLoadCallback(ChatEntryPresenter chatEntryController, ViewGroup viewGroup, Activity activity, Countable countable, String str) {
        controller = chatEntryController;
        container = viewGroup;
        this.activity = activity;
        data = countable;
        title = null;
        url = str;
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
        // Inflated with attachToParent false; bindEntry later adds the root to container.
        ChatEntryBinding4 binding4 = (ChatEntryBinding4) DataBindingUtil.inflate(
                LayoutInflater.from(container.getContext()),
                R.layout.layout_video_chat_entry_icon,
                container,
                false
        );
        float progress = fileProgress.progress;

        binding4.setClickListener(
                new VideoEntryClickListener(
                        this,
                        activity,
                        data,
                        title
                )
        );

        // The URL becomes the icon image, and binding4 itself is passed so bindEntry can find its
        // label views.
        ChatEntryPresenter.bindEntry(
                controller,
                binding4.entryView,
                binding4.container,
                binding4.getRoot(),
                binding4.root,
                activity,
                data,
                binding4,
                container,
                fileProgress,
                url
        );
    }
}
