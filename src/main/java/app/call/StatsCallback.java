/*
 * Serializes a WebRTC stats report into a JSON-style array string, with one object per stats
 * entry, and hands it to the wrapped callback's onSuccess.
 */
package app.call;

import java.util.Map;

import app.live.util.StringResultWrapper;
import app.signal.SignalCallback;

import org.webrtc.RTCStats;
import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;

public final class StatsCallback implements RTCStatsCollectorCallback {
        public final CallManager callManager;
        public final SignalCallback statsCallback;

        public StatsCallback(CallManager callManager, StringResultWrapper statsCallback) {
            this.callManager = callManager;
            this.statsCallback = statsCallback;
        }

        @Override
        public void onStatsDelivered(RTCStatsReport rtcStatsReport) {
            long timestampUs = rtcStatsReport.getTimestampUs();
            Map<String, RTCStats> statsMap = rtcStatsReport.getStatsMap();
            boolean first = true;
            StringBuilder buffer = new StringBuilder();
            buffer.append("[");
            // Entries follow the stats map's iteration order; a comma precedes every entry except
            // the first, and an empty report yields "[]\n".
            for (RTCStats stat : statsMap.values()) {
                if (!first) buffer.append(",");
                else first = false;
                String id = stat.getId();
                long timestampUs1 = stat.getTimestampUs();
                String type = stat.getType();
                Map<String, Object> members = stat.getMembers();

                StringBuilder buffer2 = new StringBuilder();
                // Each object starts with timestampUs as a bare number, then the quoted type and
                // id, for example {"timestampUs":5,"type":"codec","id":"C1".
                buffer2.append("{\"timestampUs\":");
                buffer2.append(timestampUs1);
                buffer2.append(",\"type\":\"");
                buffer2.append(type);
                buffer2.append("\",\"id\":\"");
                buffer2.append(id);
                buffer2.append('\"');
                for (Map.Entry<String, Object> entry : members.entrySet()) {
                    buffer2.append(",");
                    buffer2.append('"');
                    buffer2.append(entry.getKey());
                    buffer2.append('"');
                    buffer2.append(":");
                    // Member values go through appendValue, so numbers are quoted too: a member
                    // bitrate of 300 becomes "bitrate":"300".
                    CallManager.appendValue(buffer2, entry.getValue());
                }
                buffer2.append("}");
                buffer.append(buffer2.toString());
            }
            // The trailing newline is part of the delivered string.
            buffer.append("]\n");
            String stats = buffer.toString();
            statsCallback.onSuccess(stats);
        }
    }
