/*
 * Consumer run with the captured anchor-list response. It logs a successful data result with the
 * milliseconds since startTime, posts the response to the view model's anchors LiveData and clears
 * the loading flag.
 */
package app.zenbevan;

import analytics.EventLogger;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$MatchAnchorListResponse;

import io.reactivex.functions.Consumer;

public final class MatchListConsumer implements Consumer {
    public final MatchAnchorViewModel viewModel;
    public final VCProto$MatchAnchorListResponse response;
    public final long startTime;

    public MatchListConsumer(MatchAnchorViewModel viewModel, long startTime, VCProto$MatchAnchorListResponse response) {
        this.viewModel = viewModel;
        this.startTime = startTime;
        this.response = response;
    }

    @Override
    public final void accept(Object o) {
        // The value is cast to Throwable but never read; the captured response is posted whatever
        // arrives.
        Throwable error = (Throwable) o;
        MatchAnchorViewModel viewModel = this.viewModel;
        EventLogger.logOncamCardDataResult("", true, System.currentTimeMillis() - this.startTime);
        viewModel.anchors.postValue(this.response);
        viewModel.loading = false;
    }
}
