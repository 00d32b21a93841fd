package di.components;

import inject.ResultProvider;

/**
 * A provider that runs the component's factory on each get, with no caching.
 */
public final class DelegatingProvider implements ResultProvider {
    public final ComponentRuntime container;
    public final Component component;

    public DelegatingProvider(ComponentRuntime container, Component component) {
        this.container = container;
        this.component = component;
    }

    @Override
    public final Object get() {
        ComponentRuntime runtime = this.container;
        Component c = this.component;
        // A new StreamCloser wrapping this component and runtime is built for every call.
        return c.factory.create(new StreamCloser(c, runtime));
    }
}
