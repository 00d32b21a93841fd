/*
 * Maps a chat entry info message onto the shared EntryData fields, payload and url, and a private
 * EntryPage. entryName serves as both label and title. The entry counts as enabled only when its
 * entry id is neither null nor empty.
 */
package entries;

import android.text.TextUtils;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$ChatEntryInfo;

/**
 * The entry shown during a chat or call (VCProto$ChatEntryInfo): an icon image with a label; its
 * payload, the entry id, is the prop that a tap sends.
 */
public final class ActivityEntryData extends EntryData {
    private final EntryPage info = new EntryPage();

    public ActivityEntryData(VCProto$ChatEntryInfo chatEntryInfo) {
        payload = chatEntryInfo.entryId;
        url = chatEntryInfo.entryUrl;
        info.url = chatEntryInfo.entryUrl;
        info.label = chatEntryInfo.entryName;
        info.title = chatEntryInfo.entryName;
    }

    public boolean isEnabled() {
        return !TextUtils.isEmpty(payload);
    }

    public EntryPage getInfo() {
        return info;
    }
}
