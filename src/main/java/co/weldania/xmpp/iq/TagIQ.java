/*
 * A get-type query in vchat:taglist that carries a lang attribute and an optional list of tags.
 * With no tags it serialises as the query start tag alone. With tags it nests response and tags
 * elements holding one self-closed tag element per ResponseInfo. TagIQProvider fills the list from
 * incoming XML through addTag.
 */
package co.weldania.xmpp.iq;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jivesoftware.smack.packet.IQ;

import app.model2.ResponseInfo;

public class TagIQ extends IQ {
    public static final String ELEMENT = "query";
    public static final String NAMESPACE = "vchat:taglist";
    public static final String ELEMENT_RESPONSE = "response";
    public static final String ELEMENT_TAGS = "tags";
    public static final String ELEMENT_TAG = "tag";
    public static final String ATTRIBUTE_LANG = "lang";
    private String tagLang;
    /**
     * Null until addTag or setTags runs, so getTags may return null.
     */
    private List<ResponseInfo> tags;

    public TagIQ(String element, String namespace) {
        super(element, namespace);
        this.setType(Type.get);
    }

    /**
     * Creates the list on first use, so adding to a fresh TagIQ never fails.
     */
    public void addTag(ResponseInfo info) {
        if(this.tags == null) {
            this.tags = new ArrayList();
        }

        this.tags.add(info);
    }

    @Override
    public IQ.IQChildElementXmlStringBuilder getIQChildElementBuilder(IQ.IQChildElementXmlStringBuilder xml) {
        // lang must be written before rightAngleBracket closes the start tag, and it is left out
        // when null.
        xml.optAttribute("lang", this.tagLang);
        if(this.tags != null && this.tags.size() > 0) {
            xml.rightAngleBracket();
            xml.openElement("response");
            xml.openElement("tags");
            Iterator tagIterator = this.tags.iterator();

            while(tagIterator.hasNext()) {
                ResponseInfo tag = (ResponseInfo)tagIterator.next();
                xml.halfOpenElement("tag");
                // Attribute names match the ones TagIQProvider reads: id, name, price and iconUrl.
                xml.optAttribute("id", tag.title);
                xml.optAttribute("name", tag.subtitle);
                xml.optAttribute("price", String.valueOf(tag.count));
                xml.optAttribute("iconUrl", tag.url);
                xml.closeEmptyElement();
            }

            xml.closeElement("tags");
            xml.closeElement("response");
        } else {
            xml.rightAngleBracket();
        }

        return xml;
    }

    public String getTagLang() {
        return this.tagLang;
    }

    public List<ResponseInfo> getTags() {
        return this.tags;
    }

    public void setTagLang(String tagLang) {
        this.tagLang = tagLang;
    }

    public void setTags(List<ResponseInfo> tags) {
        this.tags = tags;
    }
}
