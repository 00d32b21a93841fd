/*
 * There is only one constant, so values() returns just ACTIVITY_TYPE_GIFT.
 */
package activitytype;

/**
 * Kinds of activity; the gift activity is the one the activity code switches on.
 */
public enum ActivityType {
    ACTIVITY_TYPE_GIFT
}
