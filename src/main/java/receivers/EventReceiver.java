/*
 * Implementers receive every parameter in a single Bundle and read them by key.
 */
package receivers;

import android.os.Bundle;

/**
 * Receives an event as a bundle of its parameters.
 */
public interface EventReceiver {
    void onEvent(Bundle bundle);
}
