// Stand-in for the app's user list service (vshow:user-list): users' statuses, and the users who gave the sender gifts.
package standin.xmpp;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * action="StatusChange" keeps the sender's status (its status element) and the time;
 * action="UserStatus" answers an item per asked JID (its item elements) that has a status;
 * action="PaidUsersFetch" answers an item per user who gave the sender gifts (gems: how many).
 * Items carry the JID as text and timestamp, gems and vip attributes.
 */
public final class UserListService implements ComponentService {
    public static final String NAMESPACE = "vshow:user-list";
    private final GiftService gifts;

    /** One user's status and when it was set. */
    public static final class Status {
        public final String status;
        public final long timestamp;

        Status(String status, long timestamp) {
            this.status = status;
            this.timestamp = timestamp;
        }
    }

    /** Statuses by bare JID. */
    public final Map<String, Status> statuses = new ConcurrentHashMap<>();

    public UserListService(GiftService gifts) {
        this.gifts = gifts;
    }

    @Override
    public String answer(Iq iq) throws Failure {
        StringBuilder items = new StringBuilder();
        switch (iq.attribute("action")) {
            case "StatusChange":
                statuses.put(iq.fromBare(), new Status(iq.text("status"), System.currentTimeMillis()));
                return "";
            case "UserStatus":
                for (Node node = iq.child.getFirstChild(); node != null; node = node.getNextSibling()) {
                    if (node instanceof Element && "item".equals(((Element) node).getTagName())) {
                        String jid = XmlStream.bare(node.getTextContent().trim());
                        Status status = statuses.get(jid);
                        if (status != null) {
                            items.append(item(jid, status.timestamp, gifts.received(jid).size()));
                        }
                    }
                }
                break;
            case "PaidUsersFetch":
                Map<String, Integer> givers = new LinkedHashMap<>();
                Map<String, Long> last = new LinkedHashMap<>();
                for (GiftService.Gift gift : gifts.received(iq.fromBare())) {
                    givers.merge(gift.from, 1, Integer::sum);
                    last.put(gift.from, gift.time);
                }
                for (Map.Entry<String, Integer> giver : givers.entrySet()) {
                    items.append(item(giver.getKey(), last.get(giver.getKey()), giver.getValue()));
                }
                break;
            default:
                throw new Failure("bad-request", "modify");
        }
        return "<user-list xmlns='" + NAMESPACE + "'>" + items + "</user-list>";
    }

    private static String item(String jid, long timestamp, int gems) {
        return "<item timestamp='" + timestamp + "' gems='" + gems + "' vip='false'>" + XmlStream.escape(jid) + "</item>";
    }
}
