/*
 * An immutable pair of an event name and its raw data string, built by the payer-information page
 * bridge.
 */
package uievent;

/**
 * An event sent by a web page: its name and its data (as the page wrote it).
 */
public final class UiEvent {
    public final String name;
    public final String data;

    public UiEvent(String name, String data) {
        this.name = name;
        this.data = data;
    }
}
