/*
 * Wraps a Firebase component Provider, so the component is fetched only when provider.get is
 * called.
 */
package mlkit.task;

import com.google.firebase.inject.Provider;

/**
 * Holds the container's provider of the NumberFormatter component; the component is read from it
 * only when asked for.
 */
@SuppressWarnings("rawtypes")
public final class FormatterHolder {
    public final Provider provider;

    public FormatterHolder(Provider provider) {
        this.provider = provider;
    }
}
