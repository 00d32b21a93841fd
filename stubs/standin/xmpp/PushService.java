// Stand-in for the app's push registration service (vshow:push): keeps each user's push registration.
package standin.xmpp;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Attr;
import org.w3c.dom.NamedNodeMap;

/**
 * action="enable" keeps the sender's registration (appId, token, anchorId, level), "disable"
 * drops it; a get tells whether the sender is registered.
 */
public final class PushService implements ComponentService {
    public static final String NAMESPACE = "vshow:push";
    /** Registrations by bare JID: the enable request's attributes. */
    public final Map<String, Map<String, String>> registrations = new ConcurrentHashMap<>();

    @Override
    public String answer(Iq iq) throws Failure {
        if (iq.isGet()) {
            return "<push xmlns='" + NAMESPACE + "' enabled='" + registrations.containsKey(iq.fromBare()) + "'/>";
        }
        switch (iq.attribute("action")) {
            case "enable":
                Map<String, String> registration = new LinkedHashMap<>();
                NamedNodeMap attributes = iq.child.getAttributes();
                for (int i = 0; i < attributes.getLength(); i++) {
                    Attr attribute = (Attr) attributes.item(i);
                    if (!"xmlns".equals(attribute.getName()) && !"action".equals(attribute.getName())) {
                        registration.put(attribute.getName(), attribute.getValue());
                    }
                }
                registrations.put(iq.fromBare(), registration);
                return "";
            case "disable":
                registrations.remove(iq.fromBare());
                return "";
            default:
                throw new Failure("bad-request", "modify");
        }
    }
}
