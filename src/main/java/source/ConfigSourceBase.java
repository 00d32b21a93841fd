/*
 * Base for config fetchers linked in a fallback chain: subclasses give a name and fetch into the
 * callback, and toString prints that name.
 */
package source;

import config.fetch.ConfigFetchCallback;

/**
 * One source of the server config (Firebase, S3, built-in default). Sources form a chain through
 * next: when one fails, ConfigFetchCallback asks the next.
 */
public abstract class ConfigSourceBase {
    public final int kind;
    /**
     * Null marks the last source in the chain.
     */
    public ConfigSourceBase next = null;

    public ConfigSourceBase(int kind) {
        this.kind = kind;
    }

    public abstract String getSourceName();

    public abstract void fetchConfig(ConfigFetchCallback callback);

    @Override
    public String toString() {
        return getSourceName();
    }
}
