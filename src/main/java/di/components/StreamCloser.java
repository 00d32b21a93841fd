/*
 * A thin wrapper around a ComponentContainer runtime, with every lookup forwarded to it; get and a
 * are plain aliases of getService. setOf asks for the set of services registered unqualified under
 * the class. getSetProvider delays that lookup until the provider is called, so it sees whatever
 * the runtime returns at that time. check is a standalone argument guard that does not use the
 * runtime.
 */
package di.components;

import java.util.Set;

import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Provider;

/**
 * The container a component's factory receives: it reads the services the factory asks for from
 * the runtime that built the component.
 */
public final class StreamCloser {
    public final Object component;
    public final ComponentContainer runtime;

    public StreamCloser(Object component, ComponentContainer runtime) {
        this.component = component;
        this.runtime = runtime;
    }

    /** Fails with IllegalArgumentException when the condition does not hold. */
    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public <T> T getService(Class<T> clazz) {
        return runtime.getService(clazz);
    }

    public <T> T get(Class<T> clazz) {
        return getService(clazz);
    }

    public <T> T a(Class<T> clazz) {
        return getService(clazz);
    }

    public <T> T getServiceFor(Qualified<T> key) {
        return runtime.getServiceFor(key);
    }

    public <T> Provider<T> getProvider(Class<T> clazz) {
        return runtime.getProvider(clazz);
    }

    /** Every registered service of the type. */
    public <T> Set<T> setOf(Class<T> clazz) {
        return runtime.getServiceSet(Qualified.unqualified(clazz));
    }

    /** A provider of every registered service of the type, read when asked. */
    public <T> Provider<Set<T>> getSetProvider(final Class<T> clazz) {
        return () -> setOf(clazz);
    }
}
