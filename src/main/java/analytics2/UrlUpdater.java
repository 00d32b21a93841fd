/*
 * Consumer for the cached "events" request result. It treats each emitted value as a track url
 * and, when the url is non-empty, writes it into the Amplitude client's "url" field by reflection.
 * This replaces the url the tracker constructor set.
 */
package analytics2;

import amplitudeclient.AmplitudeClientImpl;
import amplitudeclient.AmplitudeReflection;

import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Field;
import io.reactivex.functions.Consumer;

public final class UrlUpdater implements Consumer {

    public final AmplitudeTracker tracker;

    public UrlUpdater(AmplitudeTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void accept(Object o) throws Exception {
        // A value that is not a String fails this cast before any check. A reflection failure
        // leaves the previous url in place.
        String trackUrl = (String) o;
        if (!TextUtils.isEmpty(trackUrl)) {
            AmplitudeClientImpl amplitude = tracker.amplitude;
            try {
                Field url = AmplitudeReflection.field(amplitude, "url");
                url.set(amplitude, trackUrl);
            } catch (Exception e) {
                String result = Log.getStackTraceString(e);
            }
        }
    }
}
