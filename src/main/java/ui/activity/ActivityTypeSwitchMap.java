/*
 * Lookup table from ActivityType ordinal to a switch case number: only ACTIVITY_TYPE_GIFT maps to
 * 1, and every other type stays 0.
 */
package ui.activity;

import activitytype.ActivityType;

public final class ActivityTypeSwitchMap {
    public static final int[] $SwitchMap$activitytype$ActivityType = new int[ActivityType.values().length];

    static {
        try {
            $SwitchMap$activitytype$ActivityType[ActivityType.ACTIVITY_TYPE_GIFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
