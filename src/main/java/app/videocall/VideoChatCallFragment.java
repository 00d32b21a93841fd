/*
 * Sets up the connecting screen with story_cancel and story_timeout labels. It logs
 * event_video_chat_ring_show during argument reading and event_videochat_connect_click_answer on
 * answer, each with the contact under the keys jid and target_jid, plus story_id, step as a string
 * and source.
 */
package app.videocall;

import analytics.EventLogger;
import params.EventParams;

public class VideoChatCallFragment extends BaseCallFragment {

    @Override public final void readArguments() {
        // Calling super first fills the fields that the show event reads.
        super.readArguments();

        statusText = "story_cancel";
        timeoutText = "story_timeout";

        String jid = this.contactJid;
        String storyId = this.storyId;
        int step = this.step;
        String source = this.source;
        EventParams params = EventLogger.createParams();
        androidx.appcompat.widget.EventParamHelpers.putWithSelfJid(params, "jid", "target_jid", jid);
        params.put("story_id", storyId);
        params.put("step", String.valueOf(step));
        params.put("source", source);
        EventLogger.sendEvent("event_video_chat_ring_show", params);
    }

    @Override public final void onAnswerClick() {
        String jid = this.contactJid;
        String storyId = this.storyId;
        int step = this.step;
        String source = this.source;
        EventParams params = EventLogger.createParams();
        androidx.appcompat.widget.EventParamHelpers.putWithSelfJid(params, "jid", "target_jid", jid);
        params.put("story_id", storyId);
        params.put("step", String.valueOf(step));
        params.put("source", source);
        EventLogger.sendEvent("event_videochat_connect_click_answer", params);

    }
}
