// Stand-in for the app's report service (report-monitor): keeps users' reports and stream monitor records.
package standin.xmpp;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.w3c.dom.Attr;
import org.w3c.dom.NamedNodeMap;

/**
 * action="report" (jid, reason, anchorId, roomId) keeps a report of a user, action="monitor" a
 * stream's monitor record; action="query" (a get) lists the sender's monitor records.
 */
public final class ReportMonitorService implements ComponentService {
    public static final String NAMESPACE = "report-monitor";

    /** One report or monitor record: the sender and the request's attributes. */
    public static final class Record {
        public final String from;
        public final Map<String, String> attributes;

        Record(String from, Map<String, String> attributes) {
            this.from = from;
            this.attributes = attributes;
        }
    }

    public final List<Record> reports = new CopyOnWriteArrayList<>();
    public final List<Record> monitors = new CopyOnWriteArrayList<>();

    @Override
    public String answer(Iq iq) throws Failure {
        Map<String, String> attributes = new LinkedHashMap<>();
        NamedNodeMap all = iq.child.getAttributes();
        for (int i = 0; i < all.getLength(); i++) {
            Attr attribute = (Attr) all.item(i);
            if (!"xmlns".equals(attribute.getName()) && !"action".equals(attribute.getName())) {
                attributes.put(attribute.getName(), attribute.getValue());
            }
        }
        switch (iq.attribute("action")) {
            case "report":
                if (attributes.getOrDefault("jid", "").isEmpty()) {
                    throw new Failure("bad-request", "modify");
                }
                reports.add(new Record(iq.fromBare(), attributes));
                return "";
            case "monitor":
                monitors.add(new Record(iq.fromBare(), attributes));
                return "";
            case "query":
                StringBuilder list = new StringBuilder("<report xmlns='" + NAMESPACE + "'>");
                for (Record record : monitors) {
                    if (record.from.equals(iq.fromBare())) {
                        list.append("<item");
                        for (Map.Entry<String, String> entry : record.attributes.entrySet()) {
                            list.append(' ').append(entry.getKey()).append("='").append(XmlStream.escape(entry.getValue())).append('\'');
                        }
                        list.append("/>");
                    }
                }
                return list.append("</report>").toString();
            default:
                throw new Failure("bad-request", "modify");
        }
    }
}
