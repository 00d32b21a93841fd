/*
 * Result callback for a rating request. It logs the outcome with the chosen star count and the
 * stored jid, plus the error text on failure.
 */
package com.lanreto.livechat.module.dialog;

import app.remote.ResultCallback;
import analytics.EventLogger;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$RatingResponse;

import java.util.Objects;

public final class RatingCallback implements ResultCallback {
    public final RatingAnimationListener rating;
    public final String jid;

    public RatingCallback(RatingAnimationListener rating, String jid) {
        this.rating = rating;
        this.jid = jid;
    }

    @Override
    public final void onError(String s) {
        // selectedStar is a zero-based index, so adding 1 gives the count. It is read when the
        // reply arrives, not when the request was sent.
        EventLogger.logRatingDialogResult(rating.dialog.selectedStar + 1, false, jid, s);
    }

    @Override
    public final void onSuccess(Object obj) {
        VCProto$RatingResponse response = (VCProto$RatingResponse) obj;
        Objects.toString(response);
        EventLogger.logRatingDialogResult(rating.dialog.selectedStar + 1, true, jid, "");
    }
}
