/*
 * Callbacks the script bridge makes on its screen.
 */
package jsbridge;

import android.util.ArrayMap;

/**
 * The screen behind a web page's script bridge.
 */
public interface WebPageHost {
    String getPageTitle();

    void onCloseRequested();

    /**
     * Receives the parsed params as a raw map.
     */
    @Deprecated
    void onPageEvent(String name, ArrayMap params);
}
