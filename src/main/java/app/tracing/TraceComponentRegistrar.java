package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import di.components.ComponentSpec;
import di.components.ComponentsRegistry;

import java.util.ArrayList;
import java.util.List;

public final class TraceComponentRegistrar implements ComponentsRegistry {

  @Override
  public final List<ComponentSpec<?>> getComponents(ComponentRegistrar original) {
    List<ComponentSpec<?>> traceWrappedComponents = new ArrayList<>();
    for (ComponentSpec<?> originalComponent : original.getComponents()) {
      String traceName = originalComponent.name;

      if (traceName != null) {
        TraceWrappedFactory traceWrappedFactory = new TraceWrappedFactory(traceName, originalComponent);
            originalComponent = new ComponentSpec<>(
                    traceName,
                    originalComponent.providedInterfaces,
                    originalComponent.dependencies,
                    originalComponent.instantiation,
                    originalComponent.type,
                    traceWrappedFactory,
                    originalComponent.publishedEvents
            );
      }

      traceWrappedComponents.add(originalComponent);
    }
    return traceWrappedComponents;
  }
}
