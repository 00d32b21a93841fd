/*
 * The implementer receives the view that its touches should be handed on to.
 */
package recording;

import android.view.View;

/**
 * The chat footer's voice button: it hands its touches on to the recorder's view.
 */
public interface TouchDispatcher {
    void setTouchDispatcher(View view);
}
