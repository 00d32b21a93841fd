/*
 * Whatever result arrives, opens the host fragment's coin store for the stored feature key, with
 * null as the first argument.
 */
package app.videocall;

import com.lanreto.livechat.utility.Callback;

public final class FeatureCallback implements Callback {
    public final VideoCallFragment host;
    public final String featureKey;
    public final Callback fallback;

    public FeatureCallback(VideoCallFragment host,String featureKey){
        this.host=host;
        this.featureKey=featureKey;
        fallback=null;
    }

    @Override
    public final void onResult(Object obj){
        // The cast still applies, so a non-Boolean result throws ClassCastException before the
        // store opens.
        Boolean locked=(Boolean) obj;
        int i=VideoCallFragment.ZERO_VALUE;
        this.host.showCoinStore(null, this.featureKey);
    }
}
