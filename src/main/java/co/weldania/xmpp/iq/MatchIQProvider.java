/*
 * Parses vshow:veegomatch IQs into MatchIQ objects in one of two ways, chosen by the name of the
 * element the parser starts on. A customError element gives an IQ whose error type comes from
 * start-tag attributes. Any other element gives an IQ filled from the attributes of response
 * elements, and MatchIQRequestHandler then reads those fields.
 */
package co.weldania.xmpp.iq;

import android.text.TextUtils;

import java.util.Objects;

import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

public class MatchIQProvider extends IQProvider {

    public MatchIQProvider() {
    }

    @Override
    public MatchIQ parse(XmlPullParser parser, int initialDepth)throws Exception {
        String errorType;
        Objects.toString(parser);
        String elementText = parser.getName();
        if(TextUtils.equals(elementText, "customError")) {
            MatchIQ iq = new MatchIQ("customError","vshow:veegomatch");
            do {
                if(parser.getEventType() == XmlPullParser.START_TAG) {
                    // Takes the first attribute by position, not by name, and overwrites on every
                    // start tag, so the last start tag wins; the customError tag itself is read on
                    // the first pass. XmlPullParser throws IndexOutOfBoundsException for a start
                    // tag with no attributes.
                    errorType = parser.getAttributeValue(0);
                    iq.setErrorType(errorType);
                }
                parser.next();
            } while(parser.getEventType() != XmlPullParser.END_TAG || parser.getDepth()!=initialDepth);
            Objects.toString(iq.toXML(null));

            return iq;
        } else {
            MatchIQ iq = new MatchIQ();
            do {
                if(parser.getEventType() == XmlPullParser.START_TAG) {
                    String tab = parser.getName();
                    if(TextUtils.equals(tab, "response")){
                        // Any response tag marks the IQ as a response, even when its attributes
                        // are then skipped.
                        iq.setResponse(true);
                        int firstCount=parser.getAttributeCount();
                        // With fewer than two attributes every field stays unset. Attributes that
                        // are absent from a qualifying tag come back as null.
                        if (firstCount >= 2)
                        {
                            iq.setMid(parser.getAttributeValue((String) null, "mid"));
                            // The mJid attribute fills jid, which MatchIQRequestHandler tests to
                            // choose its branch.
                            iq.setJid(parser.getAttributeValue((String) null, "mJid"));
                            iq.setCaller(parser.getAttributeValue((String) null, "caller"));
                            iq.setCallee(parser.getAttributeValue((String) null, "callee"));
                            iq.setRtc(parser.getAttributeValue((String) null, "rtc"));
                            iq.setVideoUrl(parser.getAttributeValue((String) null, "video"));
                            iq.setFullCallee(parser.getAttributeValue((String) null, "callee_full"));
                            iq.setFullCaller(parser.getAttributeValue((String) null, "caller_full"));
                            iq.setTime(parser.getAttributeValue((String) null, "time"));
                            iq.setCallerMatchType(parser.getAttributeValue((String) null, "callerMatchType"));
                            iq.setWaitAction(parser.getAttributeValue((String) null, "action"));
                            iq.setContent(parser.getAttributeValue((String) null, "content"));
                            iq.setExpire(parser.getAttributeValue((String) null, "expire"));
                            iq.setRealAccount(parser.getAttributeValue((String) null, "isAlive"));
                            iq.setFaceRecordInfo(parser.getAttributeValue((String) null, "faceRecord"));
                        }
                    }
                }

                parser.next();
            } while(parser.getEventType() != XmlPullParser.END_TAG || parser.getDepth() != initialDepth);

            Objects.toString(iq.toXML(null));
            return iq;
        }
    }
}
