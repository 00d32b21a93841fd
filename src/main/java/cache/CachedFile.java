/*
 * Holder whose name is fixed at construction; uri and file start null until set.
 */
package cache;

import java.io.File;

/**
 * A resource by name, with where it lives: uri for an asset or remote copy, file for the local one.
 */
public class CachedFile {
    public final String name;
    public String uri;
    public File file;

    public CachedFile(String name) {
        this.name = name;
    }
}
