/*
 * Holds the verdict on a message text, with helpers that test its flags, level and texts.
 */
package meta;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * What the server (or the local word check) says about a chat message's text: the text as sent
 * (body), the text to show (text, e.g. with words masked), its translation, the check's flags (2,
 * contact details offered; 3, sexual content) and its level (0 drops the message). Read from JSON
 * with Gson.
 */
public class MessageMeta {
    public String body;
    public String text;
    public String translatedText;
    /**
     * Gson fills fields after these initializers run, so a missing flags key keeps the empty list,
     * while an explicit null replaces it, which hasFlag guards against.
     */
    public List<Integer> flags = new ArrayList<>();
    /**
     * Stays -1 when the JSON has no level, so hasLevel(0) is false for such a message.
     */
    public int level = -1;

    public boolean hasFlag(int flag) {
        // The int is boxed before lookup, so contains searches by value; for example, flags [3]
        // makes hasFlag(3) and isMarked true.
        return flags != null && flags.contains(flag);
    }

    public boolean hasLevel(int value) {
        return level == value;
    }

    /** Whether there is a text to show in place of the body. */
    public boolean isValid() {
        return !TextUtils.isEmpty(text);
    }

    public boolean isAvailable() {
        return isValid();
    }

    public boolean hasTranslation() {
        return !TextUtils.isEmpty(translatedText);
    }

    /** Whether the word check marked the text (contact details, flag 2, or sexual content, flag 3). */
    public boolean isMarked() {
        return hasFlag(2) || hasFlag(3);
    }
}
