/*
 * Click handler that VideoEntryLoadCallback sets on the video entry layout. A click on the chat
 * entry passes the presenter's config payload to the dialog listener, but only while the activity
 * is still valid.
 */
package app.entry;

import android.app.Activity;
import android.view.View;

import com.lanreto.live.chat.R;
import com.lanreto.livechat.utility.UIHelper;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import entries.EntryController;
import ui.callback.Countable;
import ui.callback.InputDialogListener;

public final class VideoEntryClickListener implements View.OnClickListener {
    public final VideoEntryLoadCallback owner;
    public final Activity activity;
    public final Countable data;

    public VideoEntryClickListener(VideoEntryLoadCallback videoEntryLoadCallback, Activity activity, Countable countable, String str) {
        owner = videoEntryLoadCallback;
        this.activity = activity;
        data = countable;
    }

    @Override
    public final void onClick(View view) {
        VideoEntryLoadCallback videoEntryLoadCallback = owner;
        Activity activity = this.activity;
        Countable countable = data;

        if (view.getId() == R.id.chat_entry) {
            // Cast before the validity check, so an activity that is not an RxAppCompatActivity
            // throws here; attachEntry only loads for one.
            RxAppCompatActivity rxActivity = (RxAppCompatActivity) activity;
            EntryController controller = videoEntryLoadCallback.controller;
            if (UIHelper.isValidActivity(rxActivity)) {
                // A null countable skips the input; otherwise it must implement
                // InputDialogListener, which attachEntry verifies before the load.
                if (countable != null) {
                    InputDialogListener dialogListener = (InputDialogListener) countable;
                    dialogListener.onInput(controller.config.payload);
                }
            }
        }
    }
}
