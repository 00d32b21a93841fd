/*
 * Merges several IOExceptions into one throw: throwIfAny does nothing for an empty list, rethrows
 * a lone exception unchanged, and wraps two or more in this class.
 */
package app.errors;

import java.io.IOException;
import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CompositeIOException extends IOException {
    private static final long serialVersionUID = -5932211337552319515L;
    public final List<IOException> causes;

    public CompositeIOException(AbstractList causes) {
        super(messageOf(causes));
        // Stores an unmodifiable view of the given list, so later changes to that list still show
        // through causes.
        this.causes = Collections.unmodifiableList(causes);
    }

    // Joins the messages of all causes, separated by ", ".
    private static String messageOf(AbstractList list) {
        StringBuilder res = new StringBuilder();
        Iterator i = list.iterator();
        while (i.hasNext()) {
            Exception ex = (Exception) i.next();
            // A null message is appended as "null"; for two causes with messages "a" and "b" the
            // result is "a, b".
            res.append(ex.getMessage());
            if (i.hasNext()) {
                res.append(", ");
            }
        }
        return res.toString();
    }

    public static void throwIfAny(AbstractList ex) throws IOException {
        if (ex.isEmpty()) {
            return;
        }
        if (ex.size() == 1) {
            throw ((IOException) ex.get(0));
        }
        throw new CompositeIOException(ex);
    }
}
