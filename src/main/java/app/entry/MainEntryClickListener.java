/*
 * Click handler for the main entry: it logs the entrance click and opens the configured page
 * through the controller's firstShowCard, passing on the container and dismiss listener given at
 * construction.
 */
package app.entry;

import android.view.View;
import android.view.ViewGroup;

import com.lanreto.live.chat.R;

import analytics.EventLogger;
import entries.MainEntryData;
import ui.callback.DismissListener;

public final class MainEntryClickListener implements View.OnClickListener {
    public final MainEntryController owner;
    public final ViewGroup container;
    public final DismissListener data;


    public MainEntryClickListener(MainEntryController entryHolder, ViewGroup viewGroup, DismissListener callback) {
        owner = entryHolder;
        container = viewGroup;
        data = callback;
    }


    @Override
    public final void onClick(View view) {
        MainEntryController entryHolder = owner;
        ViewGroup viewGroup = container;
        DismissListener callback = data;

        // Clicks from any view other than main_entry are ignored.
        if (view.getId() == R.id.main_entry) {
            EventLogger.logActivityEntranceClick("suspend");
            MainEntryController entryController = entryHolder;
            // config must be a MainEntryData or the cast throws; its page supplies the URL and the
            // header title given to reveal.
            MainEntryData entityModel = (MainEntryData) entryController.config;
            String str = entityModel.getPage().url;
            String str2 = entityModel.getPage().title;
            entryController.firstShowCard.reveal(str, viewGroup, str2, callback);
        }
    }
}
