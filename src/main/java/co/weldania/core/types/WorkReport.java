/*
 * Holds a report's period kind, its start timestamp and an ordered, mutable list of items.
 * compareTo uses the start timestamp alone, so sorting puts the earliest report first.
 */
package co.weldania.core.types;

import java.util.ArrayList;
import java.util.List;

/**
 * One work report of a period (a day, week or month starting at date), as a flat list of items.
 * Reports order by their date.
 */
public class WorkReport implements Comparable<WorkReport> {

    public enum Period {
        daily, weekly, monthly
    }

    public final Period period;
    /** Start of the period, as the timestamp the server sent. */
    public final long date;
    /**
     * Not final, so the list can be replaced as well as filled after construction.
     */
    public List<reportItem> items = new ArrayList<>();

    public WorkReport(Period period, long date) {
        this.period = period;
        this.date = date;
    }

    @Override
    public int compareTo(WorkReport other) {
        // Long.compare avoids the overflow that subtracting timestamps could cause; two reports
        // with the same date compare equal even if their periods differ.
        return Long.compare(date, other.date);
    }

    /**
     * One named value of a report; an item with every field null marks where a group starts or
     * ends.
     */
    public static class reportItem {
        public final String name;
        public final String value;
        public final String type;

        public reportItem(String name, String value, String type) {
            this.name = name;
            this.value = value;
            this.type = type;
        }
    }
}
