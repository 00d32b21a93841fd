package di.components;

/** Instantiates a component. This is equivalent to something like Guice's Provider interface. */
public interface ComponentFactory<T> {
    /**
     * The container is passed in so the factory can resolve its dependencies.
     */
    Object create(StreamCloser container);
}
