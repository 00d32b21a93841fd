package entries;

import android.text.TextUtils;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$MainEntryInfo;

/**
 * The home screen's entry (VCProto$MainEntryInfo): one page, opened from the floating icon, the
 * first-show card or the activity dialog.
 */
public final class MainEntryData extends EntryData {
    public final String id;
    public final String iconUrl;
    private final EntryPage page = new EntryPage();

    public MainEntryData(VCProto$MainEntryInfo info) {
        id = info.id;
        iconUrl = info.iconUrl;
        url = info.iconUrl;
        // type carries the display kind as a number; anything else is the plain kind 0.
        try {
            kind = TextUtils.isEmpty(info.type) ? 0 : Integer.parseInt(info.type);
        } catch (NumberFormatException e) {
            kind = 0;
        }
        page.url = info.url;
        page.title = info.title;
        page.label = info.title;
        page.iconUrl = info.iconUrl;
        page.primaryUrl = info.iconUrl;
        page.secondaryUrl = info.iconUrl;
        page.titleUrl = info.url;
        page.targetUrl = info.url;
    }

    /** An entry needs an id and a page to open. */
    public boolean isValid() {
        return !TextUtils.isEmpty(id) && !TextUtils.isEmpty(page.url);
    }

    public EntryPage getData() {
        return page;
    }

    public EntryPage getPage() {
        return page;
    }

    public EntryPage getTarget() {
        return page;
    }
}
