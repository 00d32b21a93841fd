package di.components;

import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Set;

/** A container that gives access to registered services. */
public interface ComponentContainer {

    <T> T getService(Class<T> clazz);

    <T> T getServiceFor(Qualified<T> key);

    <T> Provider<T> getProvider(Class<T> clazz);

    <T> Provider<T> getProviderFor(Qualified<T> key);

    <T> Set<T> getServiceSet(Qualified<T> key);

    <T> Deferred<T> getDeferredProvider(Qualified<T> key);
}
