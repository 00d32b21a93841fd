/*
 * Base for Task2 implementations that stores a fixed name and priority, returns them from the
 * getters and orders tasks by ascending priority, leaving getTags and isEnabled to subclasses.
 */
package app.priority;

import java.util.logging.Logger;

public abstract class PrioritizedTask implements Task2 {
    public static final Logger logger = Logger.getLogger(PrioritizedTask.class.getName());

    public final String name;

    public final int priority;

    public PrioritizedTask(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public int compareTo(Task2 another) {
        int anotherPriority = another.getPriority();

        // Negative when this priority is lower: 1 - 5 = -4, so a sort puts priority 1 first.
        return priority - anotherPriority;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getPriority() {
        return priority;
    }
}
