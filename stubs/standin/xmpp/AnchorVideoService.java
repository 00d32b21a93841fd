// Stand-in for the app's anchor video service (vshow:anchorvideo): anchors' private videos, bought with the user's coins.
package standin.xmpp;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * action="list" (jid: the anchor) answers an item per private video of the anchor: its cover, id,
 * price, whether the sender paid for it and, once he has, its url; action="purchase" (jid: the
 * anchor, videoId) takes the price from the sender's coins once and answers the url, and is refused
 * (not-allowed) while his coins do not cover it.
 */
public final class AnchorVideoService implements ComponentService {
    public static final String NAMESPACE = "vshow:anchorvideo";

    /** One private video: its id, cover picture, url and price in coins. */
    public static final class Video {
        public final String id;
        public final String cover;
        public final String url;
        public final int price;

        public Video(String id, String cover, String url, int price) {
            this.id = id;
            this.cover = cover;
            this.url = url;
            this.price = price;
        }
    }

    /** Each anchor's private videos, by his jid name. */
    public final Map<String, List<Video>> videos = new ConcurrentHashMap<>();
    /** The videos each user bought ("anchor videoId"), by his user id. */
    public final Map<String, Set<String>> purchases = new ConcurrentHashMap<>();
    /** The server's coin balances, by user id. */
    private final Map<String, Long> coins;

    public AnchorVideoService(Map<String, Long> coins) {
        this.coins = coins;
    }

    @Override
    public String answer(Iq iq) throws Failure {
        String anchor = XmlStream.local(iq.attribute("jid"));
        String user = XmlStream.local(iq.from);
        if (anchor == null || user == null) {
            throw new Failure("bad-request", "modify");
        }
        Set<String> bought = purchases.computeIfAbsent(user, k -> ConcurrentHashMap.newKeySet());
        List<Video> list = videos.getOrDefault(anchor, Collections.emptyList());
        if ("list".equals(iq.attribute("action"))) {
            StringBuilder items = new StringBuilder();
            for (Video video : list) {
                boolean paid = bought.contains(anchor + " " + video.id);
                items.append("<item cover='").append(XmlStream.escape(video.cover)).append("' url='").append(paid ? XmlStream.escape(video.url) : "")
                        .append("' id='").append(XmlStream.escape(video.id)).append("' price='").append(video.price).append("' paid='").append(paid).append("'/>");
            }
            return "<video xmlns='" + NAMESPACE + "'>" + items + "</video>";
        }
        if (!"purchase".equals(iq.attribute("action"))) {
            throw new Failure("bad-request", "modify");
        }
        for (Video video : list) {
            if (video.id.equals(iq.attribute("videoId"))) {
                synchronized (bought) {
                    if (!bought.contains(anchor + " " + video.id)) {
                        if (coins.getOrDefault(user, 0L) < video.price) {
                            throw new Failure("not-allowed");
                        }
                        coins.merge(user, (long) -video.price, Long::sum);
                        bought.add(anchor + " " + video.id);
                    }
                }
                return "<video xmlns='" + NAMESPACE + "' url='" + XmlStream.escape(video.url) + "'/>";
            }
        }
        throw new Failure("item-not-found");
    }
}
