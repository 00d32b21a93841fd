/*
 * Process-wide cache of the payment channel response. requestChannels cancels any earlier request,
 * sends the installed apps, runs the request through MultiStepMapper and RequestHelper, and leaves
 * success to MetricsQueryHandler, which is given this cache, the currency and the callback. On
 * error the held response is republished and returned instead. publish posts to the channels
 * LiveData, so observers hear every outcome.
 */
package cache;

import androidx.lifecycle.MutableLiveData;

import app.eventstore.MetricsQueryHandler;
import app.remote.MultiStepMapper;
import app.remote.RequestHelper;
import app.remote.RequestParams;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$InstalledAppInfo;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$PaymentChannelsV2Response;
import com.lanreto.livechat.utility.Callback;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * The current user's payment channels (payment_channels_v2) for one currency: the last good
 * response, the currency it was loaded for and when, and the installed payment apps sent with the
 * request. Observers of {@code channels} hear every load's outcome.
 */
public final class CurrentUserCache {

    /**
     * Created eagerly when the class loads; the private constructor allows no other instance.
     */
    private static final CurrentUserCache INSTANCE = new CurrentUserCache();

    public final MutableLiveData<VCProto$PaymentChannelsV2Response> channels = new MutableLiveData<>();
    public VCProto$PaymentChannelsV2Response response;
    public String userId;
    /** elapsedRealtime of the last good response; 0 marks the cache stale. */
    public long timestamp;
    public VCProto$InstalledAppInfo[] installedApps;
    public boolean sandbox;
    public Disposable requestDisposable;
    public Disposable refreshDisposable;

    private CurrentUserCache() {
    }

    public static CurrentUserCache getInstance() {
        return INSTANCE;
    }

    /** Clears the response, its currency and its time. */
    public void clear() {
        // installedApps, sandbox and the last value posted to channels are kept.
        response = null;
        userId = null;
        timestamp = 0L;
    }

    /**
     * Loads the channels for the currency; the result (or the held response when the load fails)
     * is published and handed to the callback.
     */
    public void requestChannels(final Callback<VCProto$PaymentChannelsV2Response> callback, String currency) {
        // Disposing the earlier request means only the latest call's outcome reaches its callback
        // and the LiveData.
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
        RequestParams params = new RequestParams();
        // install_info is sent only once installedApps has been set.
        if (installedApps != null) {
            params.putValue(installedApps, "install_info");
        }
        Observable source = (Observable) new MultiStepMapper(0).apply(params);
        requestDisposable = RequestHelper.subscribe(source, new MetricsQueryHandler(3, this, currency, callback),
                new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        // The held response may be null, for instance after clear; it is still
                        // published and passed on, so the caller always gets an answer.
                        publish(response);
                        if (callback != null) {
                            callback.onResult(response);
                        }
                    }
                });
    }

    public void publish(VCProto$PaymentChannelsV2Response value) {
        // postValue works from any thread; observers receive the value on the main thread, and of
        // several quick posts only the last one may be delivered.
        channels.postValue(value);
    }
}
