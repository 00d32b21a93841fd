/*
 * An immutable wrapper around the Intent that opens the tab; the Intent itself stays mutable.
 */
package customtab;

import android.content.Intent;

/**
 * A Custom Tab launch: the VIEW intent carrying the tab's extras.
 */
public final class TabLaunchIntent {
    public final Intent intent;

    public TabLaunchIntent(Intent intent) {
        this.intent = intent;
    }
}
