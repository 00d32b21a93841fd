/*
 * Copies the string fields of a Params holder into an Android Bundle under fixed keys, so a caller
 * fills Params first and then reads the bundle from the built event.
 */
package purchase;

import android.os.Bundle;

public final class AnalyticsEvent {
    public final Bundle bundle = new Bundle();

    public static final class Params {
        public String activityName;
        public String root;
        public String sid = "";
        public String source;
        public String sourceType = "";
        public String step;
        public String storyId;
        public String targetJid;
    }

    /**
     * Every key is written even when its field is unset: sid and sourceType default to an empty
     * string, while the other fields go in as null. Changing params afterwards does not change the
     * bundle.
     */
    public AnalyticsEvent(Params params) {
        this.bundle.putString("source", params.source);
        this.bundle.putString("targetJid", params.targetJid);
        this.bundle.putString("story_id", params.storyId);
        this.bundle.putString("step", params.step);
        this.bundle.putString("root", params.root);
        this.bundle.putString("source_type", params.sourceType);
        this.bundle.putString("activityName", params.activityName);
        this.bundle.putString("sid", params.sid);
    }
}
