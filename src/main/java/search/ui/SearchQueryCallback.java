/*
 * Finishes a search that waited for the block-list request. Success appends the returned users to
 * the view model's results before searching. Failure still runs the search and then logs the
 * error.
 */
package search.ui;

import java.util.List;

import analytics.EventLogger;

import app.remote.ResultCallback;

public final class SearchQueryCallback implements ResultCallback {
    public final SearchViewModel presenter;
    public final String query;

    public SearchQueryCallback(SearchViewModel presenter, String query) {
        this.presenter = presenter;
        this.query = query;
    }

    @Override
    public final void onError(String error) {
        this.presenter.search(this.query);
        EventLogger.logSearchResult("failed", error);
    }

    @Override
    public final void onSuccess(Object result) {
        // Unchecked cast: the elements must be User objects, because SearchViewModel.search
        // iterates results as Users.
        final List list = (List) result;
        this.presenter.results.addAll(list);
        this.presenter.search(this.query);
    }
}
