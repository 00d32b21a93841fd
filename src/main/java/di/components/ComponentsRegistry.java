package di.components;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/** Supplies the list of {@link Component} objects that a registrar registers. */
public interface ComponentsRegistry {
    /**
     * Created once when the interface is initialised and shared by every implementer.
     */
    com.facebook.ExecutorStreamSteps sharedExecutor = new com.facebook.ExecutorStreamSteps(5);

    List<Component<?>> getComponents(ComponentRegistrar registrar);
}
