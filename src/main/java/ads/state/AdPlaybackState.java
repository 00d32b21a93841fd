/*
 * Describes ad groups placed at given times in microseconds, with one AdGroup per time and a
 * content duration. Instances compare and hash by value: the count, the copied times, each group
 * and the duration all take part. Each AdGroup keeps parallel per-ad arrays of states, URIs and
 * durations. getNextAdIndexToPlay walks its states array to find the next ad that can still be
 * played.
 */
package ads.state;

import android.net.Uri;

import java.util.Arrays;

public final class AdPlaybackState {

    /**
     * Built with no times, so adCount is 0 and both arrays are empty.
     */
    public static final AdPlaybackState NONE = new AdPlaybackState();

    public final int adCount;
    public final long[] adGroupTimesUs;
    public final AdGroup[] adGroups;
    public final long contentDurationUs;

    public AdPlaybackState(long... adGroupTimesUs) {
        this.adCount = adGroupTimesUs.length;
        // Copies the varargs array, so later writes to the caller's array do not change this
        // state.
        this.adGroupTimesUs = Arrays.copyOf(adGroupTimesUs, adCount);
        adGroups = new AdGroup[adCount];
        for (int i = 0; i < adCount; i++) {
            // Every group here is a fresh, empty AdGroup, so any two groups built this way are
            // equal.
            adGroups[i] = new AdGroup();
        }
        // Duration not known yet.
        this.contentDurationUs = -9223372036854775807L;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AdPlaybackState.class != obj.getClass()) {
            return false;
        }
        AdPlaybackState other = (AdPlaybackState) obj;
        return adCount == other.adCount
                && contentDurationUs == other.contentDurationUs
                && Arrays.equals(adGroupTimesUs, other.adGroupTimesUs)
                && Arrays.equals(adGroups, other.adGroups);
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + adCount;
        // Term for a position that is always zero.
        result = 31 * result;
        // The cast keeps only the low 32 bits of the duration; equal states still hash alike.
        result = 31 * result + (int) (contentDurationUs);
        result = 31 * result + Arrays.hashCode(adGroupTimesUs);
        result = 31 * result + Arrays.hashCode(adGroups);
        return result;
    }

    public static final class AdGroup {

        public final int adGroupIndex;
        public final int[] states;
        public final Uri[] uris;
        public final long[] durationsUs;

        public AdGroup() {
            this.adGroupIndex = -1;
            this.states = new int[0];
            this.uris = new Uri[0];
            this.durationsUs = new long[0];
        }

        /**
         * Returns states.length or more when nothing is left to play. For example, states {2, 3,
         * 1} with lastPlayedAdIndex -1 skips indices 0 and 1 and returns 2. With the empty arrays
         * built here, the result is lastPlayedAdIndex + 1.
         */
        public int getNextAdIndexToPlay(int lastPlayedAdIndex) {
            int nextAdIndexToPlay = lastPlayedAdIndex + 1;
            // Stops at the first ad whose state is 0 or 1.
            while (nextAdIndexToPlay < states.length) {
                if (states[nextAdIndexToPlay] == 0
                        || states[nextAdIndexToPlay] == 1) {
                    break;
                }
                nextAdIndexToPlay++;
            }
            return nextAdIndexToPlay;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || AdGroup.class != obj.getClass()) {
                return false;
            }
            AdGroup adGroup = (AdGroup) obj;
            return adGroupIndex == adGroup.adGroupIndex
                    && Arrays.equals(uris, adGroup.uris)
                    && Arrays.equals(states, adGroup.states)
                    && Arrays.equals(durationsUs, adGroup.durationsUs);
        }

        @Override
        public int hashCode() {
            // Seeds the hash with adGroupIndex, which is -1 for groups built by this constructor.
            int result = adGroupIndex;
            result = 31 * result + Arrays.hashCode(uris);
            result = 31 * result + Arrays.hashCode(states);
            result = 31 * result + Arrays.hashCode(durationsUs);
            return result;
        }
    }
}
