/*
 * Delegates creation to the wrapped component's own factory inside an Android trace section named
 * traceName.
 */
package app.tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TraceWrappedFactory implements ComponentFactory {

    public final String traceName;

    public final Component<?> factory;

    public TraceWrappedFactory(
            String traceName,
            Component<?> factory
    ) {
        this.traceName = traceName;
        this.factory = factory;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // endSection runs in finally, so the section is closed on this thread even when create
        // throws, keeping begin and end calls paired.
        try {
            Trace.beginSection(traceName);
            return factory.getFactory().create(container);
        } finally {
            Trace.endSection();
        }
    }
}
