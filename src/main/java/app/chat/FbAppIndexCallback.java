/*
 * A Graph request callback that ignores the response entirely and writes one fixed app-events line
 * under AppIndexer.TAG.
 */
package app.chat;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.LoggingBehavior;

import app.ui.click.Logger;

// Logs that the app index request has completed.
public final class FbAppIndexCallback implements GraphRequest.Callback {
    @Override
    public final void onCompleted(final GraphResponse graphResponse) {
        Logger.Companion.log(LoggingBehavior.APP_EVENTS, AppIndexer.TAG, "App index sent to FB!");
    }
}
