/*
 * An immutable set of the twenty SVG path command letters, upper and lower case, for membership
 * checks; the private constructor prevents instances.
 */
package svgpath;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The SVG path command letters PathData understands (absolute upper case, relative lower case);
 * the same letters PathData splits its path text on.
 */
public final class PathCommands {

    public static final Set<String> commands = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "M", "L", "H", "V", "C", "S", "Q", "T", "A", "Z",
            "m", "l", "h", "v", "c", "s", "q", "t", "a", "z")));

    private PathCommands() {
    }
}
