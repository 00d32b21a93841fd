/*
 * Runs when the filtered match list arrives: it logs a successful card data result with the time
 * since startTime, posts the response to the view model's anchors and clears its loading flag.
 */
package handlers;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$MatchAnchorListResponse;

import analytics.EventLogger;
import app.zenbevan.MatchAnchorViewModel;
import io.reactivex.functions.Consumer;

/**
 * Delivers the match list once blocked users are filtered out: logs the load time and hands the
 * response to the view model.
 */
public final class SuccessConsumer implements Consumer {
    public final MatchAnchorViewModel viewModel;
    public final long startTime;

    public SuccessConsumer(MatchAnchorViewModel viewModel, long startTime) {
        this.viewModel = viewModel;
        this.startTime = startTime;
    }

    @Override
    public final void accept(Object o) {
        // startTime must come from System.currentTimeMillis; for example a start of 1000 and a
        // current time of 1450 log 450 ms.
        EventLogger.logOncamCardDataResult("", true, System.currentTimeMillis() - this.startTime);
        // The item must be a VCProto$MatchAnchorListResponse or the cast throws.
        viewModel.anchors.postValue((VCProto$MatchAnchorListResponse) o);
        viewModel.loading = false;
    }
}
