/*
 * Wraps a runtime and one component as a provider: each get call asks the component's factory to
 * build a fresh value from that runtime, so this class keeps no instance between calls.
 */
package di.components;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

public final class DelegatingProvider implements Provider {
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
        // The factory reads its dependencies from the runtime on every call.
        return c.getFactory().create(runtime);
    }
}
