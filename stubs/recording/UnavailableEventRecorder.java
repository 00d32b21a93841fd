// Stand-in for Crashlytics' logger used while analytics is unavailable (Crashlytics is not served): drops each event.
package recording;

import android.os.Bundle;

public final class UnavailableEventRecorder implements EventRecorder {
    @Override
    public void logEvent(String name, Bundle params) {
    }
}
