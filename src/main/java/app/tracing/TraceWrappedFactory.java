package app.tracing;

import android.os.Trace;

import di.components.ComponentFactory;
import di.components.ComponentSpec;
import di.components.StreamCloser;

public final class TraceWrappedFactory implements ComponentFactory {

    public final String traceName;

    public final ComponentSpec<?> factory;

    public TraceWrappedFactory(
            String traceName,
            ComponentSpec<?> factory
    ) {
        this.traceName = traceName;
        this.factory = factory;
    }

    @Override
    public final Object create(StreamCloser container) {
        try {
            Trace.beginSection(traceName);
            return factory.factory.create(container);
        } finally {
            Trace.endSection();
        }
    }
}
