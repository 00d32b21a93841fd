// Stand-in for the app's gift service (gift-service): records each gift and tells its recipient.
package standin.xmpp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A set with giftId and to (the recipient's JID; realTo, videoId and sender as the app sends them)
 * records the gift and sends the recipient a message from the gift domain carrying it
 * (&lt;gift-service xmlns='gift-service' action='receive'&gt;&lt;gift-info from gift/&gt;); a get lists the gifts the
 * sender received.
 */
public final class GiftService implements ComponentService {
    public static final String NAMESPACE = "gift-service";

    /** One gift given. */
    public static final class Gift {
        public final String from;
        public final String to;
        public final String giftId;
        public final String videoId;
        public final long time;

        Gift(String from, String to, String giftId, String videoId) {
            this.from = from;
            this.to = to;
            this.giftId = giftId;
            this.videoId = videoId;
            this.time = System.currentTimeMillis();
        }
    }

    public final List<Gift> gifts = new CopyOnWriteArrayList<>();

    @Override
    public String answer(Iq iq) throws Failure {
        if (iq.isGet()) {
            StringBuilder list = new StringBuilder("<gift xmlns='" + NAMESPACE + "'>");
            for (Gift gift : received(iq.fromBare())) {
                list.append("<item giftId='").append(XmlStream.escape(gift.giftId)).append("' from='").append(XmlStream.escape(gift.from))
                        .append("' timestamp='").append(gift.time).append("'/>");
            }
            return list.append("</gift>").toString();
        }
        String to = XmlStream.bare(iq.attribute("to"));
        if (iq.attribute("giftId").isEmpty() || XmlStream.local(to) == null) {
            throw new Failure("bad-request", "modify");
        }
        Gift gift = new Gift(iq.fromBare(), to, iq.attribute("giftId"), iq.attribute("videoId"));
        gifts.add(gift);
        try {
            iq.component.send("<message from='" + XmlStream.escape(iq.to) + "' to='" + XmlStream.escape(to) + "' type='normal'><gift-service xmlns='"
                    + NAMESPACE + "' action='receive'><gift-info from='" + XmlStream.escape(gift.from) + "' gift='"
                    + XmlStream.escape(gift.giftId) + "'/></gift-service></message>");
        } catch (IOException e) {
            throw new Failure("remote-server-timeout", "wait");
        }
        return "";
    }

    /** The gifts the bare JID received, oldest first. */
    public List<Gift> received(String bareJid) {
        List<Gift> found = new ArrayList<>();
        for (Gift gift : gifts) {
            if (gift.to.equals(bareJid)) {
                found.add(gift);
            }
        }
        return found;
    }
}
