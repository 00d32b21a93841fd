package entry;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$ActivityResponse;
import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainEntryInfo;

/**
 * The main entry of an activity response; info is null when the response has no main entry.
 */
public final class PrimaryEntryInfo {
    public final VCProto$MainEntryInfo info;

    public PrimaryEntryInfo(VCProto$ActivityResponse activityResponse) {
        this.info = activityResponse.mainEntryInfo;
    }
}
