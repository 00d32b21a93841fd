package userinfo;

import uievent.UiEvent;

/**
 * Told of the events the payer-information page sends.
 */
public interface UiEventListener {
    void onUiEvent(UiEvent uiEvent);
}
