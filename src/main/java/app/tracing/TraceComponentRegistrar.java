/*
 * Rebuilds a registrar's component list, keeping its order. Each component whose getName() is not
 * null gets its factory replaced by a TraceWrappedFactory, which runs creation inside an Android
 * trace section; components with a null name are kept unchanged.
 */
package app.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import di.components.ComponentsRegistry;

import java.util.ArrayList;
import java.util.List;

public final class TraceComponentRegistrar implements ComponentsRegistry {

  @Override
  public final List<Component<?>> getComponents(ComponentRegistrar original) {
    List<Component<?>> traceWrappedComponents = new ArrayList<>();
    for (Component<?> originalComponent : original.getComponents()) {
      String traceName = originalComponent.getName();

      if (traceName != null) {
        // The wrapper is given the original component before withFactory replaces it, so its
        // delegate is the original factory rather than itself.
        TraceWrappedFactory traceWrappedFactory = new TraceWrappedFactory(traceName, originalComponent);
            originalComponent = ((Component) originalComponent).withFactory(traceWrappedFactory);
      }

      traceWrappedComponents.add(originalComponent);
    }
    return traceWrappedComponents;
  }
}
