/*
 * Feeds RequestHelper a succeeding Observable, a failing Observable and a failing Completable,
 * then checks the text each callback recorded. Delivery can be asynchronous, so the test polls
 * with short sleeps while draining the main looper. It then sorts the results, because their
 * arrival order is not fixed.
 */
package app.remote;

import static org.junit.Assert.assertEquals;

import io.reactivex.Completable;
import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The shared subscribe paths hand a result and an error to the callbacks, on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class RequestHelperTest {

    @Test
    public void subscribeDeliversResultAndErrorToItsCallbacks() throws Exception {
        List<String> seen = new ArrayList<>();
        RequestHelper.subscribe(Observable.just("reply"), seen::add, e -> seen.add("error " + e.getMessage()));
        RequestHelper.subscribe(Observable.<String>error(new IllegalStateException("offline")), seen::add, e -> seen.add("error " + e.getMessage()));
        // The first argument is null. The Completable's error must reach the ResultCallback
        // through onError with its message.
        RequestHelper.subscribeAndHandle(null, Completable.error(new IllegalStateException("refused")), new ResultCallback<Void>() {
            @Override
            public void onError(String message) {
                seen.add("callback " + message);
            }

            @Override
            public void onSuccess(Void unused) {
                seen.add("callback done");
            }
        });
        // At most 50 rounds of 20 ms, about one second, stopping as soon as all three results are
        // in.
        for (int i = 0; i < 50 && seen.size() < 3; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Sorting in natural string order gives a fixed order to compare against, whatever order
        // the callbacks ran in.
        seen.sort(null);
        assertEquals("[callback refused, error offline, reply]", seen.toString());
    }
}
