/*
 * Wraps a ranking activity response. The constructor builds one controller per entry the response
 * carries, a MainEntryController for the main entry and a ChatEntryPresenter for the chat entry,
 * keyed by entry type. It also builds an Info with the addresses the dialog needs. Both
 * controllers receive the same EntryShownFlags object, and lookups return null for a type the
 * response lacks.
 */
package activitycenter;

import com.lanreto.livechat.module.api.protocol.nano.VCProto$ActivityResponse;

import java.util.EnumMap;

import app.entry.ChatEntryPresenter;
import app.entry.MainEntryController;
import entries.ActivityEntryData;
import entries.EntryController;
import entries.MainEntryData;
import entrytype.EntryType;

/**
 * A loaded activity config (the ranking_activity response): the main entry's data and one
 * controller per entry the response holds. The controllers share one set of shown-state flags.
 */
public class ActivityModel {
    public final VCProto$ActivityResponse response;
    public final Info info;
    /** The main entry's data; null when the response has none. */
    public final MainEntryData entry;
    private final EnumMap<EntryType, EntryController> entries = new EnumMap<>(EntryType.class);

    public ActivityModel(VCProto$ActivityResponse response) {
        // The response must not be null, because its fields are read straight away.
        this.response = response;
        com.bumptech.glide.manager.EntryShownFlags flags = new com.bumptech.glide.manager.EntryShownFlags();
        if (response.mainEntryInfo != null) {
            entry = new MainEntryData(response.mainEntryInfo);
            entries.put(EntryType.ENTRY_TYPE_MAIN, new MainEntryController(entry, flags));
        } else {
            entry = null;
        }
        if (response.chatEntryInfo != null) {
            entries.put(EntryType.ENTRY_TYPE_CHAT,
                    new ChatEntryPresenter(new ActivityEntryData(response.chatEntryInfo), flags));
        }
        // configUrl comes from the main entry's icon url, so it is null when the response has no
        // main entry.
        info = new Info(entry != null ? entry.iconUrl : null, response.redirectUrl, response.trackingId);
    }

    /**
     * getEntry, getPresenter and forType are the same map lookup, and each returns null for an
     * absent type.
     */
    public final EntryController getEntry(EntryType type) {
        return entries.get(type);
    }

    public final EntryController getPresenter(EntryType type) {
        return entries.get(type);
    }

    public final EntryController forType(EntryType type) {
        return entries.get(type);
    }

    /** True when the config has an entry of this type that can show. */
    public final boolean isEnabled(EntryType type) {
        EntryController controller = entries.get(type);
        // An entry that exists but reports no content counts as disabled.
        return controller != null && controller.hasContent();
    }

    /** The config's addresses: configUrl is the image the activity dialog shows. */
    public static final class Info {
        public final String configUrl;
        public final String redirectUrl;
        public final String trackingId;

        public Info(String configUrl, String redirectUrl, String trackingId) {
            this.configUrl = configUrl;
            this.redirectUrl = redirectUrl;
            this.trackingId = trackingId;
        }
    }
}
