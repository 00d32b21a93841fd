/*
 * Replaces the presenter's beauty filter list with a list delivered by an RxJava stream, then
 * re-applies the saved beauty filter selection against the new list.
 */
package com.lanreto.livechat.module.live.present;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class FilterListConsumer implements Consumer {
    public final LivePresentPresenter presenter;

    public FilterListConsumer(LivePresentPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object data) throws Exception {
        List filters = (List) data;
        // A null or empty list leaves the old filters in place and skips the restore.
        // restoreBeauty runs only after addAll, so the saved index is resolved against the new
        // list.
        if (filters != null && filters.size() > 0) {
            LivePresentPresenter presenter = this.presenter;
            presenter.filterList.clear();
            presenter.filterList.addAll(filters);
            presenter.restoreBeauty();
        }
    }
}
