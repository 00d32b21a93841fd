/*
 * Signalling callback that first passes a successful response to an optional wrapped callback. It
 * then parses the response as JSON and stores the uid field as the client's remote id.
 */
package com.lanreto.apprtc;

import app.signal.SignalCallback;
import org.json.JSONException;
import org.json.JSONObject;

public final class UserIdCallback implements SignalCallback<String> {
    public final PeerConnectionClient client;
    public final SignalCallback callback;

    public UserIdCallback(PeerConnectionClient client, SignalCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String response) {
        if (callback != null) callback.onSuccess(response);

        // A parse failure is only logged, and remoteId keeps its previous value.
        try {
            JSONObject json = new JSONObject(response);
            client.remoteId = json.getString("uid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
    }
}
