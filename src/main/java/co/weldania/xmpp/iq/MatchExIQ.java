/*
 * Builds an IQ in the vshow:veegomatch namespace that serialises in one of two shapes, depending
 * on whether extraUsers is empty. The long constructor fills the self and target fields of a
 * set-type match request. While no extra users are present, the child XML is a request element
 * holding self-info and target-info. Once addExtraUser has been called, the same object writes
 * iconUsers and accountUsers lists instead, which is how IQs built by MatchExIQProvider serialise.
 * Both lists are created in the two-argument constructor and no member replaces them.
 */
package co.weldania.xmpp.iq;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jivesoftware.smack.packet.IQ;

import app.model2.ContactDetails;
import app.model2.TextValue;

public class MatchExIQ extends IQ {
    public static final String ELEMENT = "query";
    public static final String NAMESPACE = "vshow:veegomatch";
    public static final String ELEMENT_REQUEST = "request";
    public static final String ELEMENT_SELF = "self-info";
    public static final String ELEMENT_TARGET = "target-info";
    public static final String ATTRIBUTE_SEX = "sex";
    public static final String ATTRIBUTE_REGION = "region";
    public static final String ATTRIBUTE_TAGS = "tags";
    public static final String ELEMENT_EXTRA_USERS = "extraUsers";
    public static final String ELEMENT_ICON_USERS = "iconUsers";
    public static final String ELEMENT_ACCOUNT_USERS = "accountUsers";
    public static final String ELEMENT_USER = "user";
    public static final String ATTRIBUTE_JID = "jid";
    public static final String ATTRIBUTE_ICON_URL = "iconUrl";
    public static final String ATTRIBUTE_SUCCESSFUL_CALL_COUNT = "successfulCallCount";
    public static final String ATTRIBUTE_AVERAGE_CALL_DURATION = "averageCallDuration";
    public static final String ATTRIBUTE_MAX_CALL_DURATION = "maximumCallDuration";
    public static final String ATTRIBUTE_GEMS = "gems";
    public static final String ATTRIBUTE_PFLAG = "pFlag";
    public static final String ATTRIBUTE_VERSIONCODE = "version";
    public static final String ATTRIBUTE_USERGROUP = "userGroup";
    public static final String ATTRIBUTE_OS = "os";
    public static final String ATTRIBUTE_PKGNAME = "pkgName";
    public static final String ATT_MY_LANG = "lang";
    public static final String ATT_MATCH_TYPE = "matchType";
    public static final String ATTRIBUTE_LIKED_COUNT = "likedCount";
    public static final String ATTRIBUTE_ADDED_COUNT = "addedCount";
    public static final String ATTRIBUTE_PAID = "paid";
    /**
     * When this list is non-empty it switches serialisation to the user-list form.
     */
    private List<ContactDetails> extraUsers;
    /**
     * Written as accountUsers only in the user-list form, so it is ignored whenever extraUsers is
     * empty.
     */
    private List<TextValue> robotUsers;
    private String mMyLang;
    private String mMatchType;
    private String self_Sex;
    private String self_Region;
    /**
     * Comma-joined tag text built by the long constructor, or an empty string when there are no
     * tags.
     */
    private String self_Tags;
    private String target_Region;
    private String target_Tags;
    private int successfulCallCount;
    private long likedCount;
    private int addedCount;
    private int averageCallDuration;
    private int maximumCallDuration;
    private int gems;
    private String pFlag;
    private int versionCode;
    private int userGroup;
    private String packageName;
    private int paid;

    public void addExtraUser(ContactDetails user) {
        this.extraUsers.add(user);
    }

    public void addRobotUser(TextValue user) {
        this.robotUsers.add(user);
    }

    public List<ContactDetails> getExtraUsers() {
        return this.extraUsers;
    }

    /**
     * Closes the query start tag first and then writes one of the two bodies. optAttribute leaves
     * out string attributes whose value is null.
     */
    @Override
    public IQ.IQChildElementXmlStringBuilder getIQChildElementBuilder(IQ.IQChildElementXmlStringBuilder xml) {
        xml.rightAngleBracket();
        // This branch ignores robotUsers even if it has entries.
        if(getExtraUsers()==null||getExtraUsers().size()<=0){
            xml.openElement("request");
            xml.halfOpenElement("self-info");
            xml.optAttribute("lang", this.mMyLang);
            xml.optAttribute("matchType", this.mMatchType);
            xml.optAttribute("sex", this.self_Sex);
            xml.optAttribute("region", this.self_Region);
            xml.optAttribute("tags", this.self_Tags);
            xml.optIntAttribute("successfulCallCount", this.successfulCallCount);
            xml.optLongAttribute("likedCount", this.likedCount);
            xml.optIntAttribute("addedCount", this.addedCount);
            xml.optIntAttribute("averageCallDuration", this.averageCallDuration);
            xml.optIntAttribute("maximumCallDuration", this.maximumCallDuration);
            xml.optIntAttribute("gems", this.gems);
            xml.optAttribute("pFlag", this.pFlag);
            xml.optIntAttribute("userGroup", this.userGroup);
            xml.optIntAttribute("version", this.versionCode);
            // The os attribute is fixed to "android" and does not depend on any field.
            xml.optAttribute("os", "android");
            xml.optAttribute("pkgName", this.packageName);
            xml.optIntAttribute("paid", this.paid);
            xml.rightAngleBracket();

            xml.closeElement("self-info");
            xml.halfOpenElement("target-info");
            xml.optAttribute("region", this.target_Region);
            xml.optAttribute("tags", this.target_Tags);
            xml.rightAngleBracket();
            xml.closeElement("target-info");
            xml.closeElement("request");
        }else {
            // Attribute names mirror what MatchExIQProvider reads: nickname goes out as sex,
            // greeting as region, and region as iconUrl. A parsed IQ therefore reproduces the
            // attribute values it received.
            xml.openElement("iconUsers");
            Iterator userIterator = this.extraUsers.iterator();
            while(userIterator.hasNext()) {
                ContactDetails user = (ContactDetails)userIterator.next();
                xml.halfOpenElement("user");
                xml.optAttribute("sex",user.nickname);
                xml.optAttribute("region",user.greeting);
                xml.optAttribute("iconUrl",user.region);
                xml.rightAngleBracket();
                xml.closeElement("user");
            }

            xml.closeElement("iconUsers");

            // accountUsers is always written in this branch and stays empty when there are no
            // robot users.
            xml.openElement("accountUsers");
            Iterator robotIterator = this.robotUsers.iterator();

            while(robotIterator.hasNext()) {
                TextValue user = (TextValue)robotIterator.next();
                xml.halfOpenElement("user");
                xml.optAttribute("jid", user.value);
                xml.rightAngleBracket();
                xml.closeElement("user");
            }

            xml.closeElement("accountUsers");
        }

        return xml;
    }

    public List<TextValue> getRobotUsers() {
        return this.robotUsers;
    }

    /**
     * Used by the provider. It leaves the IQ type at its default and every scalar field at zero or
     * null.
     */
    public MatchExIQ(String element,String namespace) {
        super(element, namespace);
        this.extraUsers = new ArrayList();
        this.robotUsers = new ArrayList();
    }

    public void setMatchType(String mMatchType) {
        this.mMatchType = mMatchType;
    }

    public void setMyLang(String mMyLang) {
        this.mMyLang = mMyLang;
    }

    /**
     * Builds a set-type match request. The self and target tag lists are joined with commas, and
     * all other arguments are copied into their fields as given.
     */
    public MatchExIQ(String selfSex, String selfRegion, List<String> selfTags,
                     String targetRegion, List<String> targetTags,
                     int successfullCall, int avrNum, int maxNum, long likedCount, int addedCount, int gem,
                     String flag, int versionCode, int userGroup, String packageName, int paid) {
        this(ELEMENT,NAMESPACE);
        setType(IQ.Type.set);

        this.self_Sex = selfSex;
        this.self_Region = selfRegion;
        // Example: ["a","b"] becomes "a,b," after the loop, and cutting the last character gives
        // "a,b". A null or empty list leaves "".
        this.self_Tags = "";
        int len;
        if(selfTags != null && selfTags.size()>0) {
            for(len = 0; len < selfTags.size(); ++len) {
                this.self_Tags = this.self_Tags + selfTags.get(len);
                this.self_Tags = this.self_Tags + ",";
            }

            len = this.self_Tags.length() - 1;
            this.self_Tags = this.self_Tags.substring(0, len);
        }


        // Only a self tag string of exactly one space is cleared, as produced by the list [" "].
        // Target tags get no such check.
        if(this.self_Tags.equals(" ")) {
            this.self_Tags = "";
        }

        this.target_Region = targetRegion;
        this.target_Tags = "";
        if(targetTags != null && targetTags.size()>0) {
            for(len = 0; len < targetTags.size(); ++len) {
                this.target_Tags = this.target_Tags + targetTags.get(len);
                this.target_Tags = this.target_Tags + ",";
            }

            len = this.target_Tags.length() - 1;
            this.target_Tags = this.target_Tags.substring(0, len);
        }

        this.successfulCallCount = successfullCall;
        this.likedCount = likedCount;
        this.addedCount = addedCount;
        this.averageCallDuration = avrNum;
        this.maximumCallDuration = maxNum;
        this.gems = gem;
        this.pFlag = flag;
        this.versionCode = versionCode;
        this.userGroup = userGroup;
        this.packageName = packageName;
        this.paid = paid;
    }
}
