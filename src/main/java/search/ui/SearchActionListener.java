/*
 * Runs a search when the keyboard's search action fires with non-blank text. The trimmed text is
 * logged as a click event. If the view model has no cached results yet, the block list is fetched
 * first and SearchQueryCallback runs the search once that request ends. Otherwise the search runs
 * at once.
 */
package search.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lanreto.livechat.module.search.SearchActivity;

import analytics.EventLogger;


import app.remote.ErrorConsumer;
import app.remote.NullableResultConsumer;

import app.remote.RequestHelper;

import auth.AuthManager;

public final class SearchActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int id, KeyEvent key) {
        final String entered = this.activity.binding.inputView.getText().toString().trim();
        // Whitespace-only input is ignored.
        if (EditorInfo.IME_ACTION_SEARCH == id && !TextUtils.isEmpty(entered)) {
            EventLogger.logEvent("event_click_search");
            final SearchViewModel viewModel = activity.viewModel;
            // An empty results list means the block list has not been loaded yet. The callback
            // appends it and then searches, so later searches take the direct branch.
            if (viewModel.results.isEmpty()) {
                // Load the block list first, then run the search
                final SearchQueryCallback callback = new SearchQueryCallback(viewModel, entered);
                RequestHelper.subscribe(AuthManager.blocking().getBlockList(), null,
                        new NullableResultConsumer(callback), new ErrorConsumer(callback));
            } else {
                viewModel.search(entered);
            }
        }
        return false;
    }
}
