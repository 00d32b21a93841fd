/*
 * Fetches attribution from the remote get_attribution call and records outcomes as tracked events.
 * Requests are timed by message 10087 on a main-looper handler: scheduleNextRequest delays it
 * until the stored next_request time, scheduleRetry delays it by a growing step, and handleMessage
 * turns each delivery into requestAttribution. The retry counters, the handler and the
 * subscription of the request in flight are shared instance state. The constructor also subscribes
 * to the auth event stream, passing it through filters that include one built with CommonAction,
 * and sends results to a dispatcher bound to this instance.
 */
package app.attribution;

import auth.AuthManager;

import analytics.EventLogger;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.callbacks.ResultDispatcher;
import app.config2.ConfigurationStore;
import app.remote.MaintenanceAttributionMapper;
import app.remote.RemoteRequests;
import app.remote.RequestParams;

import io.reactivex.internal.operators.observable.ObservableFilter;

import com.facebook.StreamSteps;
import com.facebook.StreamFilters;
import com.facebook.StreamSources;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$GetAttributionResultResponse;
import com.lanreto.livechat.utility.UIHelper;

import app.remote.RequestHelper;

import java.util.HashMap;
import java.util.Map;

import handlers.FailureCallback;

import tasks.TaskContinuation;

import events.ConnectionState;
import events.MessageFilter;

import functions.RxConsumers;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public final class AttributionManager implements Handler.Callback {

    /**
     * Seconds before the next retry; starts at 10 and grows by 10 each time scheduleRetry posts a
     * message.
     */
    public int retryDelaySec;
    /**
     * Number of retries posted; at 10 scheduleRetry stops posting and clears the handler.
     */
    public int retryCount;
    /**
     * Runs on the main looper with this object as callback, so handleMessage and the requests it
     * starts begin on the main thread.
     */
    public final Handler handler;
    /**
     * Subscription of the request in flight; requestAttribution disposes it before starting
     * another, so at most one request runs at a time.
     */
    public Disposable task;

    public AttributionManager() {
        this.retryDelaySec = 10;
        this.retryCount = 0;
        this.handler = new Handler(Looper.getMainLooper(), this);

        Observable filtered = new ObservableFilter<>(AuthManager.getInstance().sourceOnMain(), new StreamSteps(24));
        Observable actions = new ObservableFilter<>(filtered, new MessageFilter(ConnectionState.CommonAction));
        new ObservableFilter<>(actions, new StreamFilters(24))
                .subscribe(
                        new ResultDispatcher(this, 26),
                        new StreamSources(27),
                        RxConsumers.EMPTY_ACTION);
    }

    public static void reportAttributionResult(final String source, final boolean result,
                                               VCProto$GetAttributionResultResponse resultResponse, final String reason) {
        // Response fields are added only when a response is given, and reason only when non-null;
        // source and result are always sent.
        Map<String, String> params = new HashMap<>();
        if (resultResponse != null) {
            params.put("media_source", resultResponse.network);
            params.put("campaign", resultResponse.campaign);
            params.put("adgroup", resultResponse.channel);
            params.put("firebase_instance_id", ConfigurationStore.getInstance().getString("fb_app_instance_id", ""));
            params.put("coolDown", String.valueOf(resultResponse.timestamp));
            params.put("status", String.valueOf(resultResponse.resultCode));
        }
        if (reason != null) {
            params.put("reason", reason);
        }
        params.put("source", source);
        // Common parameters are merged after source, so a same-named key there replaces it; result
        // is written afterwards and always keeps its own value.
        params.putAll(EventLogger.createParams());
        params.put("result", String.valueOf(result));
        EventLogger.getTracker().track("event_get_attribution_result", params);
    }


    public void scheduleNextRequest() {
        final long curTimestamp = System.currentTimeMillis() / 1000L;
        // The stored value is in epoch seconds; when it is absent the default is 0, which lies in
        // the past and gives an immediate request.
        final long timestamp = ConfigurationStore.getInstance().getLong("next_request", 0L);

        // -1 means no further request is scheduled
        long interval = 0L;
        if (timestamp == -1L) {
            interval = -1L;
        } else if (timestamp > curTimestamp) {
            // For example, stored 1000 and now 940 give 60 seconds, posted with a 60000 ms delay;
            // a stored time at or before now keeps interval 0.
            interval = timestamp - curTimestamp;
        }
        if (interval == -1L) {
            return;
        }
        if (handler != null) {
            // Removing any pending 10087 first keeps only one scheduled request.
            handler.removeMessages(10087);
            handler.sendEmptyMessageDelayed(10087, interval * 1000L);
        }
    }

    public void scheduleRetry() {
        // Delays run 10, 20, up to 100 seconds for retries 0 to 9; the eleventh call removes every
        // pending message and callback instead.
        if (retryCount >= 10) {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            return;
        }

        if (handler != null) {
            handler.removeMessages(10087);
            handler.sendEmptyMessageDelayed(10087, retryDelaySec * 1000L);
        }
        // Growth happens after posting, so the delay just used is the old value.
        retryDelaySec += 10;
        retryCount++;
    }

    public void requestAttribution(final String source) {
        if (task != null) {
            UIHelper.dispose(task);
        }

        // A non-empty stored attribution string is sent with the request and is also handed to the
        // continuation along with source.
        final String attribution = ConfigurationStore.getInstance().readString("adjust_attribution_params");
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(attribution)) {
            params.putValue(attribution, "adjust_attribution");
        }
        task = RequestHelper.subscribe(RemoteRequests.fetchWith("get_attribution", new MaintenanceAttributionMapper(params, 1)),
                new TaskContinuation(this, source, attribution),
                new FailureCallback(5, this, source));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The source label is attribution when stored params exist, otherwise active.
        if (msg.what == 10087) {
            final String attribution = ConfigurationStore.getInstance().readString("adjust_attribution_params");
            if (!TextUtils.isEmpty(attribution)) {
                requestAttribution("attribution");
            } else {
                requestAttribution("active");
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback, as
        // Handler.Callback defines.
        return false;
    }
}
