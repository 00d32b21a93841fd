// Stand-in for Crashlytics' analytics event logger (Crashlytics is not served): logs one analytics event.
package recording;

import android.os.Bundle;

public interface EventRecorder {
    void logEvent(String name, Bundle params);
}
