/*
 * Keeps the state for loading one page of match anchors: live data for the response, a gender
 * filter and a distance, plus a busy flag. loadAnchors reads the current gender and builds a
 * request with the page size and a filter. It queues the request through RequestFactory and times
 * it from the moment it is built. On success, a one-item stream mapped through MatchListFilter is
 * handed to RequestHelper with SuccessConsumer and MatchListConsumer. On failure, the error and
 * elapsed time are logged, null anchors are posted and the busy flag is cleared.
 */
package app.zenbevan;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.observable.ObservableMap;

import analytics.EventLogger;

import app.remote.RequestFactory;
import handlers.SuccessConsumer;
import app.remote.RequestParams;
import app.remote.ResultCallback;

import com.trello.rxlifecycle3.LifecycleTransformer;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$FilterInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MatchAnchorListResponse;


import java.util.Optional;

import app.remote.RequestHelper;
import io.reactivex.Observable;

public final class MatchAnchorViewModel extends ViewModel {
    public LifecycleTransformer chatContext;
    /**
     * Observers must handle null, because the error path posts null here.
     */
    public final MutableLiveData<VCProto$MatchAnchorListResponse> anchors = new MutableLiveData<>();
    public final MutableLiveData<String> genderFilter = new MutableLiveData<>();
    public final MutableLiveData<Integer> distance = new MutableLiveData<>();
    /**
     * Sent as the "size" value of every request.
     */
    public final int pageSize = 20;
    /**
     * Set before a request is queued, and cleared in the error callback below.
     */
    public boolean loading = false;

    public MatchAnchorViewModel() {
        // Defaults are "both" for gender and 30 for distance.
        genderFilter.setValue("both");
        distance.setValue(30);
    }

    public int getDistance() {
        // Returns 0 when no distance value is held.
        return Optional.ofNullable(distance.getValue()).orElse(0);
    }

    public void loadAnchors(LifecycleTransformer context) {
        // A call made while a request is still marked as loading is dropped.
        if (loading) {
            return;
        }
        loading = true;
        // The gender is read once, so changing the filter afterwards does not alter a request
        // already built.
        String gender = genderFilter.getValue();
        // Start time for the elapsed-time figures passed to the logger and to both consumers.
        final long requestStart = System.currentTimeMillis();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                VCProto$MatchAnchorListResponse res = (VCProto$MatchAnchorListResponse) result;
                // The single empty-string item makes the map run MatchListFilter once for this
                // response.
                Observable source = Observable.just("");
                RequestHelper.subscribe(new ObservableMap<>(source, new MatchListFilter(MatchAnchorViewModel.this, res)),
                        new SuccessConsumer(MatchAnchorViewModel.this, requestStart), new MatchListConsumer(MatchAnchorViewModel.this, requestStart, res));
            }

            @Override
            public void onError(String errorMsg) {
                EventLogger.logOncamCardDataResult(errorMsg, false, System.currentTimeMillis() - requestStart);
                // postValue, unlike setValue, may be called from any thread.
                anchors.postValue(null);
                loading = false;
            }
        };
        RequestParams params = new RequestParams();
        params.putValue(pageSize, "size");
        VCProto$FilterInfo filter = new VCProto$FilterInfo();
        filter.gender = gender;
        params.putValue(filter, "filter");
        RequestFactory.queueRequest(context, "match_qc_videos_v2", params, callback);
    }
}
