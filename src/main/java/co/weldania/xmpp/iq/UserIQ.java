/*
 * Models a custom IQ sent and received under the user-list element and namespace. A request built
 * with an action, an optional list of jids and an ip writes the action and ip as attributes and
 * each jid as an item child. The no-argument instance is the one UserIQProvider fills with parsed
 * result entries. Status is written as a child element only when it is non-empty.
 */
package co.weldania.xmpp.iq;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.IQ;

import app.model2.InputValidator;

public class UserIQ extends IQ {

    public static final String ELEMENT = "user-list";
    public static final String NAMESPACE = "vshow:user-list";


    public static final String ATTRIBUTE_ACTION = "action";
    public static final String ATTRIBUTE_IP = "ip";

    public static final String ELEMENT_STATUS = "status";

    /**
     * Both are optional attributes; Smack's optAttribute leaves out a null value, so a request may
     * carry neither.
     */
    private UserActionType action;
    private String ip;

    public UserIQ() {
        super(ELEMENT, NAMESPACE);
    }

    public void addUserResultInfo(InputValidator info) {
        userResultInfos.add(info);
    }

    /**
     * Filled through addUserResultInfo while parsing, and getUserResultInfos returns this same
     * list rather than a copy.
     */
    private List<InputValidator> userResultInfos = new ArrayList<InputValidator>();

    private List<String> jids;

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.optAttribute(ATTRIBUTE_ACTION, action);
        xml.optAttribute(ATTRIBUTE_IP, ip);
        // Closes the opening tag after the attributes, so child elements have to be written after
        // this call.
        xml.rightAngleBracket();
        // A null or empty list writes no item children; otherwise each jid becomes one item
        // element with the jid as its text.
        if (jids != null && jids.size() > 0) {
            for (String jid : jids) {
                xml.optElement("item", jid);
            }
        }
        if (!TextUtils.isEmpty(status)) {
            xml.optElement(ELEMENT_STATUS, status);
        }

        return xml;
    }

    private String status;

    public String getStatus() {
        return status;
    }

    public List<InputValidator> getUserResultInfos() {
        return userResultInfos;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public enum UserActionType {
        UserStatus,
        PaidUsersFetch,
        StatusChange
    }

    public UserIQ(UserActionType action, List<String> jids, String ip) {
        super(ELEMENT, NAMESPACE);
        this.action = action;
        this.jids = jids;
        this.ip = ip;
    }

    /**
     * Leaves jids null, so this request carries no item children.
     */
    public UserIQ(UserActionType action, String ip) {
        super(ELEMENT, NAMESPACE);
        this.action = action;
        this.ip = ip;
    }
}
