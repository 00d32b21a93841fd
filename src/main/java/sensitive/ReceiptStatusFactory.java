/*
 * create fills in a MessageMeta for a text, reusing the one passed in. It lowercases the text and
 * matches it by substring against three static word lists, and each list that hits changes the
 * meta once. The lists, mode and option are public static state shared by all callers.
 */
package sensitive;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import meta.MessageMeta;

/**
 * The local word check of chat texts. WordFilterUtils fills the three word lists from the word
 * filter zip that the server names (VCProto$SensitiveInfo); XMPPMessageParser checks each incoming
 * text, and the chat screen each text before it is sent. A primary word drops the message (level
 * 0), a secondary word marks contact details (flag 2), a tertiary word sexual content (flag 3).
 */
public final class ReceiptStatusFactory {
    public static List<String> primaryWords = new ArrayList<>();
    public static List<String> secondaryWords = new ArrayList<>();
    public static List<String> tertiaryWords = new ArrayList<>();
    public static int mode;
    public static int option;

    /** Never null: the server's verdict (meta) when there is one, with the local check added. */
    public static MessageMeta create(String body, MessageMeta meta) {
        // A passed meta is changed in place and returned, so the caller's own object carries the
        // result.
        MessageMeta result = meta != null ? meta : new MessageMeta();
        result.body = body;
        if (result.flags == null) {
            result.flags = new ArrayList<>();
        }
        // Null or empty text returns after body and flags are set, with no word checks.
        if (TextUtils.isEmpty(body)) {
            return result;
        }
        String text = body.toLowerCase(Locale.ROOT);
        if (containsAny(text, primaryWords)) {
            // Without a primary match, the level keeps whatever value it already had.
            result.level = 0;
        }
        // hasFlag keeps duplicates out of flags when flag 2 is already present.
        if (containsAny(text, secondaryWords) && !result.hasFlag(2)) {
            result.flags.add(2);
        }
        if (containsAny(text, tertiaryWords) && !result.hasFlag(3)) {
            result.flags.add(3);
        }
        return result;
    }

    private static boolean containsAny(String text, List<String> words) {
        if (words == null) {
            return false;
        }
        for (String word : words) {
            // Blank words are skipped so they cannot match every text. Words are trimmed and
            // lowercased on each call, e.g. " Phone " matches "my phone number".
            if (!TextUtils.isEmpty(word) && !word.trim().isEmpty()
                    && text.contains(word.trim().toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}
