/*
 * An abstract panel whose only behaviour is refresh, called by a posted task. defaultTimeout is
 * one static value shared by every panel.
 */
package controls;

/**
 * A control panel refreshed by a posted task (androidx.activity.PostedTasks case 7; written from that
 * caller: which library's panel it was is not known).
 */
public abstract class ControlPanel {
    /** How long the panel stays shown; the caller only reads it. */
    public static int defaultTimeout;

    public abstract void refresh();
}
