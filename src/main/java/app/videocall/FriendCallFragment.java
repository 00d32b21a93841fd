/*
 * Sets up the connecting screen for a friend call with friend_cancel and friend_timeout labels,
 * and logs when the ring screen is shown and when answer is clicked. Both events carry story_id,
 * step as a string and source. The show event passes the contact with the keys user_jid and
 * anchor_jid, and the answer event uses jid and target_jid.
 */
package app.videocall;

import analytics.EventLogger;
import params.EventParams;

public class FriendCallFragment extends BaseCallFragment {

    @Override public final void readArguments() {
        // Calling super first fills the contact, story, step and source fields before they are
        // logged.
        super.readArguments();
        statusText = "friend_cancel";
        timeoutText = "friend_timeout";

        String contactJid = this.contactJid;
        String storyId = this.storyId;
        int step = this.step;
        String source = this.source;
        EventParams params = EventLogger.createParams();
        androidx.appcompat.widget.EventParamHelpers.putWithSelfJid(params, "user_jid", "anchor_jid", contactJid);
        params.put("story_id", storyId);
        params.put("step", String.valueOf(step));
        params.put("source", source);
        EventLogger.sendEvent("event_friend_call_show", params);

    }

    @Override public final void onAnswerClick() {
        String contactJid = this.contactJid;
        String storyId = this.storyId;
        int step = this.step;
        String source = this.source;
        EventParams params = EventLogger.createParams();
        androidx.appcompat.widget.EventParamHelpers.putWithSelfJid(params, "jid", "target_jid", contactJid);
        params.put("story_id", storyId);
        params.put("step", String.valueOf(step));
        params.put("source", source);
        EventLogger.sendEvent("event_friend_call_click_answer", params);
    }
}
