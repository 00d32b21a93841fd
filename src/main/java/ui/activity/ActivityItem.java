/*
 * ActivityModel built from an activity response; it adds no state or behavior of its own.
 */
package ui.activity;

import activitycenter.ActivityModel;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$ActivityResponse;

public final class ActivityItem extends ActivityModel {
    public ActivityItem(VCProto$ActivityResponse vCProto$ActivityResponse) {
        super(vCProto$ActivityResponse);
    }
}
