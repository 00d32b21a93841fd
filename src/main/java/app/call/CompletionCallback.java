/*
 * Handles the publish result: success reports to the listener and counts one of the two arrivals
 * needed to establish the call, and failure reports the exception text.
 */
package app.call;

import android.os.SystemClock;
import android.util.Log;

import app.signal.SignalCallback;

public final class CompletionCallback implements SignalCallback<Void> {
        public final CallManager callManager;

        public CompletionCallback(CallManager callManager) {
            this.callManager = callManager;
        }

        @Override
        public void onSuccess(Void result) {
            Log.w(CallManager.TAG, "publish chating flag = " + callManager.chatingCount);
            if (callManager.listener != null) {
                callManager.listener.onPublishResult(true, "");
            }

            long timestamp = SystemClock.elapsedRealtime();

            // Uses the same counter and lock as onStreamAdded; if the remote stream arrived first,
            // this increment reaches 2 and announces CHATING.
            synchronized (callManager.lock) {
                callManager.chatingCount++;
                if (callManager.chatingCount == 2) {
                    callManager.chatingCount++;
                    callManager.setState(CallManager.ChatState.CHATING);
                    if (callManager.listener != null) {
                        callManager.listener.onCallEstablished();
                    }
                }
            }
        }

        @Override
        public void onFailure(Exception e) {
            // Failure leaves chatingCount unchanged.
            if (callManager.listener != null) {
                callManager.listener.onPublishResult(false, e.toString());
            }
            e.printStackTrace();
        }
    }
