// Stand-in for the app's tag list service (vchat:taglist): the tags the server holds, by language.
package standin.xmpp;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** A get with lang answers the tags kept for that language (none kept: an empty list). */
public final class TagListService implements ComponentService {
    public static final String NAMESPACE = "vchat:taglist";

    /** One tag: id, name, price and icon URL. */
    public static final class Tag {
        public final String id;
        public final String name;
        public final int price;
        public final String iconUrl;

        public Tag(String id, String name, int price, String iconUrl) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.iconUrl = iconUrl;
        }
    }

    /** Tags by language code. */
    public final Map<String, List<Tag>> tags = new ConcurrentHashMap<>();

    public void add(String lang, Tag tag) {
        tags.computeIfAbsent(lang, k -> new CopyOnWriteArrayList<>()).add(tag);
    }

    @Override
    public String answer(Iq iq) throws Failure {
        if (!iq.isGet()) {
            throw new Failure("not-allowed");
        }
        StringBuilder xml = new StringBuilder("<query xmlns='" + NAMESPACE + "'><response><tags>");
        for (Tag tag : tags.getOrDefault(iq.attribute("lang"), java.util.Collections.emptyList())) {
            xml.append("<tag id='").append(XmlStream.escape(tag.id)).append("' name='").append(XmlStream.escape(tag.name))
                    .append("' price='").append(tag.price).append("' iconUrl='").append(XmlStream.escape(tag.iconUrl)).append("'/>");
        }
        return xml.append("</tags></response></query>").toString();
    }
}
