/*
 * Parses a work report IQ into a WorkReportIQ. parse walks the children of the IQ and hands each
 * daily, weekly or monthly element to parseReport with that element's depth. parseReport turns
 * each items element into a WorkReport holding its timestamp, and parserItems turns that element's
 * children into reportItem entries. All three methods share one parser and stop on the end tag at
 * the depth they were given, so each returns with the parser on its own closing tag and the
 * caller's next() moves past it. The reports from all periods are sorted together before they are
 * set on the IQ.
 */
package co.weldania.xmpp.iq;

import android.text.TextUtils;

import co.weldania.core.types.WorkReport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

public class WorkReportIQProvider extends IQProvider {

    /**
     * Collects every items element under one period tag, stopping at that tag's end tag.
     */
    private List<WorkReport> parseReport(WorkReport.Period type, XmlPullParser parser, int initialDepth) {
        // An exception outside the handling of a single report, such as a parser error, drops
        // everything collected for this period and returns an empty list.
        try {
            List<WorkReport> reportList = new ArrayList<>();

            do {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    if (TextUtils.equals("items", parser.getName())) {
                        try {
                            String max = parser.getAttributeValue(null, "maxMatch");
                            // A missing or non-numeric timestamp makes Long.valueOf throw, so the
                            // inner catch skips this items element.
                            Long date = Long.valueOf(parser.getAttributeValue(null, "timestamp"));
                            if (TextUtils.isEmpty(max)) {
                                max = "200";
                            }
                            // a non-numeric maxMatch throws and skips this report
                            Integer.valueOf(max);

                            WorkReport report = new WorkReport(type, date);
                            // parserItems receives the depth of this items element, so it returns
                            // with the parser on the items end tag. The next() below then steps
                            // past that tag without ending this loop.
                            report.items = parserItems(parser, parser.getDepth());

                            reportList.add(report);

                        } catch (Exception e) {
                            // A failure in one items element drops only that report, and the loop
                            // goes on to the next one.
                            e.printStackTrace();
                        }
                    }
                }
                parser.next();
            } while (parser.getEventType() != XmlPullParser.END_TAG || parser.getDepth() != initialDepth);

            return reportList;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>(0);
        }

    }

    /**
     * Builds the entries of one items element. The opening items tag adds nothing, and each item
     * child becomes an entry from its name, value and type attributes. Any other element adds a
     * blank entry followed by one with that element's name and value and no type, and its end tag
     * adds another blank entry. For example, an element g with name A holding one item x yields
     * blank, (A, value, null), x, blank. The loop stops on the items end tag without processing
     * it.
     */
    private List<WorkReport.reportItem> parserItems(XmlPullParser parser, int initialDepth) {
        try {
            List<WorkReport.reportItem> reportItems = new ArrayList<>();

            do {
                switch (parser.getEventType()) {
                    case XmlPullParser.START_TAG:
                        String item = parser.getName();

                        if (TextUtils.equals("item", item)) {

                            WorkReport.reportItem report = new WorkReport.reportItem(
                                    parser.getAttributeValue(null, "name"),
                                    parser.getAttributeValue(null, "value"),
                                    parser.getAttributeValue(null, "type"));

                            reportItems.add(report);
                        } else if (TextUtils.equals("item", item) || TextUtils.equals("items", item)) {
                            // nothing here
                        } else {
                            WorkReport.reportItem first =
                                    new WorkReport.reportItem(null, null, null);
                            reportItems.add(first);

                            WorkReport.reportItem seconds =
                                    new WorkReport.reportItem(
                                            parser.getAttributeValue(null, "name"),
                                            parser.getAttributeValue(null, "value"),
                                            null);
                            reportItems.add(seconds);
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        String it = parser.getName();
                        // End tags of item and items add nothing. Any other end tag closes an
                        // element opened in the else branch above with a trailing blank entry.
                        if (!(TextUtils.equals("item", it) || TextUtils.equals("items", it))) {
                            WorkReport.reportItem first =
                                    new WorkReport.reportItem(null, null, null);
                            reportItems.add(first);
                        }
                        break;
                }
                parser.next();
            } while (parser.getEventType() != XmlPullParser.END_TAG || parser.getDepth() != initialDepth);

            return reportItems;

        } catch (Exception e) {
            // On an exception the report gets an empty list, even when some entries were already
            // read.
            e.printStackTrace();
            return new ArrayList<>(0);
        }
    }


    @Override
    public Element parse(XmlPullParser parser, int initialDepth) throws Exception {
        WorkReportIQ iq = new WorkReportIQ();

        List<WorkReport> reports = new ArrayList<>();

        do {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                String line = parser.getName();
                if (TextUtils.equals("daily", line)) {
                    // Each period tag is passed along with its own depth, so parseReport returns
                    // on that tag's end tag. Tags other than these three are passed over.
                    List<WorkReport> list = parseReport(WorkReport.Period.daily, parser, parser.getDepth());
                    reports.addAll(list);
                } else if (TextUtils.equals("weekly", line)) {
                    List<WorkReport> list = parseReport(WorkReport.Period.weekly, parser, parser.getDepth());
                    reports.addAll(list);
                } else if (TextUtils.equals("monthly", line)) {
                    List<WorkReport> list = parseReport(WorkReport.Period.monthly, parser, parser.getDepth());
                    reports.addAll(list);
                }
            }
            parser.next();
        } while (parser.getEventType() != XmlPullParser.END_TAG || parser.getDepth() != initialDepth);

        // Sorts the combined reports of all three periods by WorkReport's own ordering, so the
        // result does not keep the order of the tags.
        Collections.sort(reports);

        iq.setWorkReportList(reports);

        return iq;
    }
}
