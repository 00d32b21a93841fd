package updates;

/** An update handed to the listeners of an {@link listeners.UpdateDispatcher}. */
public class UpdateEvent {
}
