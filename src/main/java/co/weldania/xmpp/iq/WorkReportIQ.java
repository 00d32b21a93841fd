/*
 * Asks the work report service for reports through an empty query IQ. The report list starts empty
 * and is only held here. It is filled or replaced through the setter and is never written out.
 */
package co.weldania.xmpp.iq;

import co.weldania.core.types.WorkReport;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.IQ;

/**
 * The work report service's IQ (work-report): asks for the reports, and carries them back ordered
 * by date.
 */
public class WorkReportIQ extends IQ {
    public static final String ELEMENT = "query";
    public static final String NAMESPACE = "work-report";

    private List<WorkReport> workReportList = new ArrayList<>();

    public WorkReportIQ() {
        super(ELEMENT, NAMESPACE);
    }

    public List<WorkReport> getWorkReportList() {
        return workReportList;
    }

    public void setWorkReportList(List<WorkReport> workReportList) {
        this.workReportList = workReportList;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // The element is written as a self-closing query with no content, whatever the report list
        // holds.
        xml.setEmptyElement();
        return xml;
    }
}
