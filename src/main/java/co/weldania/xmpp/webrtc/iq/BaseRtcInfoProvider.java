/*
 * Reads the call hub's vhub IQ into a BaseRtcInfo and mirrors the layout that BaseRtcInfo writes.
 * The attributes are read first, while the parser sits on the start tag. The loop then collects
 * param and content children until the IQ element ends.
 */
package co.weldania.xmpp.webrtc.iq;

import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

/**
 * Reads a &lt;vhub xmlns="vshow:vhub"/&gt; IQ into a BaseRtcInfo.
 */
public class BaseRtcInfoProvider extends IQProvider<BaseRtcInfo> {

    @Override
    public BaseRtcInfo parse(XmlPullParser parser, int initialDepth) throws Exception {
        BaseRtcInfo info = new BaseRtcInfo();
        info.setAction(parser.getAttributeValue(null, "action"));
        info.setSid(parser.getAttributeValue(null, "sid"));
        info.setmRtcJid(parser.getAttributeValue(null, "jid"));
        // A missing or non-numeric no attribute leaves the number at -1. For example, no="abc" is
        // swallowed and the no attribute is left out if this object is written again.
        String no = parser.getAttributeValue(null, "no");
        if (no != null) {
            try {
                info.setmRtcMsgNo(Integer.parseInt(no));
            } catch (NumberFormatException ignored) {
            }
        }
        info.setFaceHas("true".equals(parser.getAttributeValue(null, "face")));
        info.setTransmitAction(parser.getAttributeValue(null, "transmitAction"));
        while (true) {
            int event = parser.next();
            // Tags are matched by name at any depth. A later content child replaces an earlier
            // one, and a repeated param name keeps the last value.
            if (event == XmlPullParser.START_TAG) {
                if ("param".equals(parser.getName())) {
                    info.putParam(parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "value"));
                } else if ("content".equals(parser.getName())) {
                    // nextText moves the parser onto content's end tag, so that tag is not
                    // mistaken for the IQ's end, which sits at a shallower depth.
                    info.setmRtcMsg(parser.nextText());
                }
            } else if (event == XmlPullParser.END_TAG && parser.getDepth() == initialDepth) {
                break;
            }
        }
        return info;
    }
}
