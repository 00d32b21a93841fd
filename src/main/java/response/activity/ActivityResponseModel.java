/*
 * Wraps a protocol activity response and exposes two entry slots for it. Each slot's presence flag
 * comes from whether the response carries the matching entry info. The info objects are built from
 * the whole response either way.
 */
package response.activity;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$ActivityResponse;

import app.model2.PathData;

import entry.PrimaryEntryInfo;

import model.ActivityEntrySource;
import model.ActivityEntryState;
import model.ResponseModel;

public final class ActivityResponseModel extends ResponseModel implements ActivityEntrySource, ActivityEntryState {
    public boolean hasPrimary;

    public boolean hasSecondary;

    public PrimaryEntryInfo primaryInfo;

    public PathData secondaryInfo;

    public ActivityResponseModel(final VCProto$ActivityResponse activityResponse) {
        super(activityResponse);
        this.hasPrimary = false;
        this.hasSecondary = false;
        this.primaryInfo = null;
        this.secondaryInfo = null;
        // These lines overwrite the defaults just above, so the flags reflect the response. Both
        // info fields are non-null even when hasPrimary or hasSecondary is false.
        this.hasPrimary = (activityResponse.mainEntryInfo != null);
        this.hasSecondary = (activityResponse.chatEntryInfo != null);
        this.primaryInfo = new PrimaryEntryInfo(activityResponse);
        this.secondaryInfo = new PathData(activityResponse);
    }

    @Override
    public final boolean hasSecondaryEntry() {
        return this.hasSecondary;
    }

    @Override
    public final PathData getSecondaryInfo() {
        return this.secondaryInfo;
    }

    @Override
    public final PrimaryEntryInfo getPrimaryInfo() {
        return this.primaryInfo;
    }

    @Override
    public final boolean hasPrimaryEntry() {
        return this.hasPrimary;
    }
}
