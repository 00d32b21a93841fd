package di.components;

import inject.ResultProvider;
import inject.ServiceConnector;

import java.util.Set;

/** A container that gives access to registered services. */
public interface ComponentContainer {

    <T> T getService(Class<T> clazz);

    <T> T getServiceFor(ServiceKey<T> key);

    <T> ResultProvider<T> getProvider(Class<T> clazz);

    <T> ResultProvider<T> getProviderFor(ServiceKey<T> key);

    <T> Set<T> getServiceSet(ServiceKey<T> key);

    <T> ServiceConnector<T> getDeferredProvider(ServiceKey<T> key);
}
