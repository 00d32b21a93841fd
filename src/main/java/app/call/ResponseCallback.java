/*
 * Handles the signaling connect result: success marks the manager CONNECTED and notifies the
 * listener, and failure reports "connect failed" and starts the close path.
 */
package app.call;

import app.signal.SignalCallback;

public final class ResponseCallback implements SignalCallback<String> {
        public final CallManager callManager;

        public ResponseCallback(CallManager callManager) {
            this.callManager = callManager;
        }

        @Override
        public void onSuccess(String result) {
            callManager.setState(CallManager.ChatState.CONNECTED);
            if (callManager.listener != null) {
                callManager.listener.onServerConnected();
            }
        }

        @Override
        public void onFailure(Exception e) {
            if (callManager.listener != null) {
                callManager.listener.onServerDisconnected("connect failed");
            }
            // Closing after the notice tears down any client and signaling left from the failed
            // attempt.
            callManager.closeChat();
        }
    }
