/*
 * bind fills the story fields from a chat message's key-value data; answer is not read from the
 * message, so it keeps whatever was set elsewhere.
 */
package story;

import co.weldania.core.dao.Message;

import date.DateValue;

/**
 * A story message's data (category 1): which story, which step, the question and the answer given.
 */
public class CallContent extends DateValue {
    public String msgId;
    public String storyId;
    public int step;
    public String questionText;
    public String identifyName;
    public String answer;

    @Override
    public void bind(Message message) {
        msgId = message.getEntityID();
        storyId = stringValue(message, "story_id");
        questionText = stringValue(message, "text");
        identifyName = stringValue(message, "identify_name");
        try {
            // A missing step or a non-numeric one becomes -1, since parseInt of null also throws
            // NumberFormatException; for example "3" gives 3 and "three" gives -1.
            step = Integer.parseInt(stringValue(message, "step"));
        } catch (NumberFormatException e) {
            step = -1;
        }
    }

    private static String stringValue(Message message, String key) {
        Object value = message.valueForKey(key);
        return value != null ? value.toString() : null;
    }
}
