/*
 * Parses a "report" extension holding interval, quality, status and firstframe text children, and
 * persists them to shared preferences under the four REPORT_MONITOR keys. A status of "on" stores
 * the other three values, and "off" clears them to empty strings. Any other non-empty status is
 * stored alone. For an element with a different name, parse returns an empty
 * ReportMonitorMessageElement and saves nothing.
 */
package co.weldania.xmpp.iq;

import android.content.SharedPreferences;
import android.text.TextUtils;

import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.xmlpull.v1.XmlPullParser;

import prefs.Preferences;

public class ReportMonitorMessage extends ExtensionElementProvider {

    public static final String REPORT_MONITOR_STATUS = "report_monitor_status";
    public static final String REPORT_MONITOR_INTERVAL = "report_monitor_interval";
    public static final String REPORT_MONITOR_QUALITY = "report_monitor_quality";
    public static final String REPORT_MONITOR_FIRSTFRAME = "report_monitor_firstframe";

    @Override
    public ReportMonitorMessageElement parse(XmlPullParser parser, int initialDepth) throws Exception {
        ReportMonitorMessageElement element = new ReportMonitorMessageElement();

        if (TextUtils.equals("report", parser.getName())) {
            int eventType = parser.getEventType();
            do {
                // After a child's start tag, next() moves to the event right after it, and its
                // text becomes the value. Only that first event is read, so content after a nested
                // tag is not collected.
                if(eventType == XmlPullParser.START_TAG){
                    if ("interval".equals(parser.getName())) {
                        parser.next();
                        element.setInterval(parser.getText());
                    } else if ("quality".equals(parser.getName())) {
                        parser.next();
                        element.setQuality(parser.getText());
                    } else if ("status".equals(parser.getName())) {
                        parser.next();
                        element.setStatus(parser.getText());
                    }
                    else if ("firstframe".equals(parser.getName())) {
                        parser.next();
                        element.setFirstFrame(parser.getText());
                    }
                }

                // The event returned by next() is the one the start-tag check tests on the
                // following pass.
                eventType = parser.next();
            } while (parser.getEventType() != XmlPullParser.END_TAG || parser.getDepth()!=initialDepth);

            // A missing or empty status leaves the stored preferences unchanged.
            if (!TextUtils.isEmpty(element.getStatus())) {
                String mStatus = element.getStatus();
                try {
                    SharedPreferences prefs = Preferences.store.sharedPreferences();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString(REPORT_MONITOR_STATUS, mStatus);

                    if ("on".equals(mStatus)) {
                        editor.putString(REPORT_MONITOR_INTERVAL, element.getInterval());
                        editor.putString(REPORT_MONITOR_QUALITY, element.getQuality());
                        editor.putString(REPORT_MONITOR_FIRSTFRAME, element.getFirstFrame());
                    }else if ("off".equals(mStatus)) {
                        editor.putString(REPORT_MONITOR_INTERVAL, "");
                        editor.putString(REPORT_MONITOR_QUALITY, "");
                        editor.putString(REPORT_MONITOR_FIRSTFRAME, "");
                    }

                    // apply updates the in-memory preferences at once and writes them to disk in
                    // the background.
                    editor.apply();
                    element.getInterval();
                    element.getQuality();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return element;
    }
}
