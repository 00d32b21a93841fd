package app.zenbevan;

import analytics.EventLogger;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$MatchAnchorListResponse;

import io.reactivex.functions.Consumer;

/**
 * On error the unfiltered response is still published and loading is cleared, so the list shows
 * data anyway.
 */
public final class MatchListConsumer implements Consumer {
    public final MatchListLoader loader;
    public final VCProto$MatchAnchorListResponse response;
    public final long startTime;

    public MatchListConsumer(MatchListLoader matchListLoader, long startTime, VCProto$MatchAnchorListResponse response) {
        this.loader = matchListLoader;
        this.startTime = startTime;
        this.response = response;
    }

    @Override
    public final void accept(Object o) {
        Throwable error = (Throwable) o;
        MatchAnchorViewModel viewModel = this.loader.viewModel;
        viewModel.getClass();
        // The elapsed time runs from startTime to when the error is handled.
        EventLogger.logOncamCardDataResult("", true, System.currentTimeMillis() - this.startTime);
        viewModel.anchors.postValue(this.response);
        viewModel.loading = false;
    }
}
