// Stand-in for the app's server-side XMPP services: one custom IQ namespace answered by the project's own component (XmppComponent).
package standin.xmpp;

/**
 * A service of the stand-in component: it answers the IQs (type get or set) whose child element
 * has its namespace, sent to any of the component's domains. Register one with
 * {@code component.register(NAMESPACE, service)} (ApiStandInServer does, one line each).
 */
public interface ComponentService {
    /**
     * Answers one IQ: returns the answer's child element as XML ("" for an empty result), or
     * throws Failure for an error answer. Runs on the component's reader thread of that domain.
     */
    String answer(Iq iq) throws Failure;

    /** An error answer with the XMPP stanza error condition (item-not-found, bad-request, not-allowed...). */
    final class Failure extends Exception {
        public final String condition;
        public final String type;

        public Failure(String condition) {
            this(condition, "cancel");
        }

        public Failure(String condition, String type) {
            super(condition);
            this.condition = condition;
            this.type = type;
        }
    }
}
