// Stand-in for the app's work report service (work-report): an anchor's daily, weekly and monthly gift counts, from the gifts the gift service recorded.
package standin.xmpp;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.TreeMap;

/**
 * A get answers the sender's reports: under daily, weekly and monthly, one items element per
 * period that has gifts (timestamp: the period's start in milliseconds), with the gifts received
 * and the senders counted.
 */
public final class WorkReportService implements ComponentService {
    public static final String NAMESPACE = "work-report";
    private final GiftService gifts;

    public WorkReportService(GiftService gifts) {
        this.gifts = gifts;
    }

    @Override
    public String answer(Iq iq) throws Failure {
        if (!iq.isGet()) {
            throw new Failure("not-allowed");
        }
        StringBuilder xml = new StringBuilder("<query xmlns='" + NAMESPACE + "'>");
        for (String period : new String[]{"daily", "weekly", "monthly"}) {
            Map<Long, int[]> counts = new TreeMap<>();
            Map<Long, java.util.Set<String>> senders = new TreeMap<>();
            for (GiftService.Gift gift : gifts.received(iq.fromBare())) {
                long start = start(period, gift.time);
                counts.computeIfAbsent(start, k -> new int[1])[0]++;
                senders.computeIfAbsent(start, k -> new java.util.HashSet<>()).add(gift.from);
            }
            xml.append('<').append(period).append('>');
            for (Map.Entry<Long, int[]> entry : counts.entrySet()) {
                xml.append("<items timestamp='").append(entry.getKey()).append("'><item name='gifts' value='").append(entry.getValue()[0])
                        .append("' type='count'/><item name='senders' value='").append(senders.get(entry.getKey()).size())
                        .append("' type='count'/></items>");
            }
            xml.append("</").append(period).append('>');
        }
        return xml.append("</query>").toString();
    }

    /** The start (UTC) of the day, ISO week or month the time falls in. */
    static long start(String period, long time) {
        LocalDate day = Instant.ofEpochMilli(time).atZone(ZoneOffset.UTC).toLocalDate();
        if ("weekly".equals(period)) {
            day = day.minus(day.getDayOfWeek().getValue() - 1, ChronoUnit.DAYS);
        } else if ("monthly".equals(period)) {
            day = day.withDayOfMonth(1);
        }
        return day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }
}
