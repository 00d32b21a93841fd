/*
 * Wraps stored video history rows in list items and supplies a comparator that orders those items
 * newest first by call start time.
 */
package videohistory;

import co.weldania.core.dao.VideoHistoryInfo;
import com.lanreto.livechat.module.messages.videohistory.VideoHistoryItem;

import java.util.Comparator;

/** Turns stored video history rows into list items and orders them by call time. */
public final class VideoHistoryConverter {
    private VideoHistoryConverter() {
    }

    public static VideoHistoryItem convert(VideoHistoryInfo info) {
        VideoHistoryItem item = new VideoHistoryItem();
        // The item holds a reference to the row, not a copy, so later changes to the row show
        // through the item.
        item.info = info;
        return item;
    }

    /** Newest call first, by the call's start time; a missing time counts as 0. */
    public static final class SortByTime implements Comparator<VideoHistoryItem> {
        @Override
        public int compare(VideoHistoryItem a, VideoHistoryItem b) {
            // The arguments are swapped so larger start times sort first. Long.compare avoids the
            // overflow that subtracting two longs could hit. Items with no time compare as 0, so
            // they sort after any positive time.
            return Long.compare(startTime(b), startTime(a));
        }

        private static long startTime(VideoHistoryItem item) {
            Long time = item.info.getVideoStartTime();
            return time != null ? time : 0L;
        }
    }
}
