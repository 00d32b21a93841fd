/*
 * Click handler that MessageEntryLoadCallback sets on the message entry layout. A click on the
 * chat entry passes the presenter's config payload to the dialog listener, but only while the
 * activity is still valid.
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

public final class MessageEntryClickListener implements View.OnClickListener {
    public final MessageEntryLoadCallback owner;
    public final Activity activity;
    public final Countable data;

    public MessageEntryClickListener(MessageEntryLoadCallback messageEntryLoadCallback, Activity activity, Countable countable, String str) {
        owner = messageEntryLoadCallback;
        this.activity = activity;
        data = countable;
    }

    @Override
    public final void onClick(View view) {
        MessageEntryLoadCallback messageEntryLoadCallback = owner;
        Activity activity = this.activity;
        Countable countable = data;

        if (view.getId() == R.id.chat_entry) {
            // The cast comes before the validity check, so an activity that is not an
            // RxAppCompatActivity throws here; attachEntry only starts a load for one.
            RxAppCompatActivity rxActivity = (RxAppCompatActivity) activity;
            EntryController controller = messageEntryLoadCallback.controller;

            if (UIHelper.isValidActivity(rxActivity)) {
                // A null countable skips the input; a non-null one must implement
                // InputDialogListener, which attachEntry checks.
                if (countable != null) {
                    InputDialogListener listener = (InputDialogListener) countable;
                    listener.onInput(controller.config.payload);
                }
            }
        }
    }
}
