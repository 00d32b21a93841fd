/*
 * Process-wide rating settings, created lazily the first time RatingDialogStateHolder.INSTANCE is
 * read. Java's class-initialisation rules make that creation thread-safe.
 */
package com.lanreto.livechat.module.dialog;

import android.content.DialogInterface;

import account.SessionManager;
import app.config2.ConfigurationStore;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainInfoResponse;

public final class RatingDialogState {

    public RatingDialogState() {
        // The rate_showed flag is read once, when the object is created.
        rateShowed = ConfigurationStore.getInstance().readBoolean("rate_showed");

        VCProto$MainInfoResponse mainInfo = SessionManager.getInstance().getMainInfo();
        if (mainInfo != null && mainInfo.ratingInfo != null) {
            int ratingStar = mainInfo.ratingInfo.ratingLevel;
            // Only a positive rating level is copied; otherwise ratingStars keeps its default of
            // 0.
            if (ratingStar > 0) {
                this.ratingStars = ratingStar;
            }
        }
        this.ratingCount = 0;
    }

    public int ratingStars;
    public int ratingCount;
    /**
     * Read by RatingDialog.onDismiss, which calls it if it is set.
     */
    public DialogInterface.OnDismissListener dismissListener;
    public boolean rateShowed;

    public static final class RatingDialogStateHolder {
        public static final RatingDialogState INSTANCE = new RatingDialogState();
    }
}
